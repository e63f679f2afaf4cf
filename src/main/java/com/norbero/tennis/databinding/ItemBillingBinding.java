/*
 * Gives typed access to the views of the item_billing layout: a MaterialCardView, a
 * MaterialButton, a CheckBox and three TextViews under a LinearLayout root. inflate builds the
 * tree and calls bind, and bind alone can wrap a tree inflated elsewhere. bind resolves the six
 * children by id and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding never holds a null field.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.norbero.tennis.R;

/**
 * Fields are final and set once in the private constructor, so an instance always refers to the
 * tree that bind received.
 */
public final class ItemBillingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView billingCard;

  @NonNull
  public final MaterialButton btnMarkPaid;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBookingDetails;

  @NonNull
  public final TextView tvGuestName;

  private ItemBillingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView billingCard, @NonNull MaterialButton btnMarkPaid,
      @NonNull CheckBox cbSelect, @NonNull TextView tvAmount, @NonNull TextView tvBookingDetails,
      @NonNull TextView tvGuestName) {
    this.rootView = rootView;
    this.billingCard = billingCard;
    this.btnMarkPaid = btnMarkPaid;
    this.cbSelect = cbSelect;
    this.tvAmount = tvAmount;
    this.tvBookingDetails = tvBookingDetails;
    this.tvGuestName = tvGuestName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the item's root yield no layout params. The overload
    // taking parent is the one that keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The six lookups run in field order, so with btnMarkPaid and tvAmount both absent the message
    // names btnMarkPaid.
    missingId: {
      id = R.id.billingCard;
      MaterialCardView billingCard = ViewBindings.findChildViewById(rootView, id);
      if (billingCard == null) {
        break missingId;
      }

      id = R.id.btnMarkPaid;
      MaterialButton btnMarkPaid = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkPaid == null) {
        break missingId;
      }

      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBookingDetails;
      TextView tvBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDetails == null) {
        break missingId;
      }

      id = R.id.tvGuestName;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      // Built only after every lookup succeeds. The cast throws ClassCastException when the
      // supplied root is not a LinearLayout.
      return new ItemBillingBinding((LinearLayout) rootView, billingCard, btnMarkPaid, cbSelect,
          tvAmount, tvBookingDetails, tvGuestName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
