/*
 * Holds typed references to the message list item layout, whose root is a LinearLayout holding a
 * selection checkbox, a read-status image, a MaterialCardView and four text views. Both inflate
 * overloads inflate the layout and then hand the root to bind. bind resolves the seven children
 * one by one and throws as soon as one is absent, so a built binding never holds a null field. The
 * private constructor only stores what bind found.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbero.tennis.R;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * The LinearLayout that bind was given; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivReadStatus;

  @NonNull
  public final MaterialCardView messageCard;

  @NonNull
  public final TextView tvContentPreview;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTimestamp;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ImageView ivReadStatus, @NonNull MaterialCardView messageCard,
      @NonNull TextView tvContentPreview, @NonNull TextView tvSenderName,
      @NonNull TextView tvSubject, @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivReadStatus = ivReadStatus;
    this.messageCard = messageCard;
    this.tvContentPreview = tvContentPreview;
    this.tvSenderName = tvSenderName;
    this.tvSubject = tvSubject;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated row unattached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call. The parent only shapes the root's layout
    // params, and adding it to the parent is a separate step.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id the error names: with both cbSelect and tvTimestamp absent,
    // cbSelect is reported and tvTimestamp is never searched.
    missingId: {
      id = R.id.cbSelect;
      // The found view is assigned to the declared type, so a view with this id but a different
      // class throws ClassCastException here rather than taking the missing-view path.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ivReadStatus;
      ImageView ivReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReadStatus == null) {
        break missingId;
      }

      // messageCard is found like any other child, so it must sit below the root LinearLayout and
      // not be the root itself.
      id = R.id.messageCard;
      MaterialCardView messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
        break missingId;
      }

      id = R.id.tvContentPreview;
      TextView tvContentPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPreview == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top-level view is not a
      // LinearLayout.
      return new ItemMessageBinding((LinearLayout) rootView, cbSelect, ivReadStatus, messageCard,
          tvContentPreview, tvSenderName, tvSubject, tvTimestamp);
    }
    // Only reached by a break. The id of the first absent view becomes a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
