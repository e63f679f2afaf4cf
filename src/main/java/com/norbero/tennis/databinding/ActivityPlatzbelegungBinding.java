/*
 * Builds a typed holder for the views of the activity_platzbelegung layout so callers can reach
 * them without searching by id. The two inflate methods inflate the layout and pass its root to
 * bind. bind looks up each required view in a fixed order, wraps the bottom-nav include in its own
 * LayoutBottomNavBinding, and stores everything in final fields through the private constructor.
 * If any view is absent, bind throws a NullPointerException that names the first missing id, so a
 * holder is never returned half-filled.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbero.tennis.R;

public final class ActivityPlatzbelegungBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so a layout whose root is
   * another view type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnGuestPaypal;

  @NonNull
  public final MaterialCardView btnGuestTransfer;

  @NonNull
  public final MaterialCardView cardGuestSum;

  @NonNull
  public final MaterialCardView cardPriceInfo;

  @NonNull
  public final GridLayout gridLayoutPlatzbelegung;

  /**
   * Held as a nested binding rather than a View: bind finds the included view and calls
   * LayoutBottomNavBinding.bind on it.
   */
  @NonNull
  public final LayoutBottomNavBinding layoutBottomNav;

  @NonNull
  public final LinearLayout layoutGuestPayment;

  @NonNull
  public final ScrollView scrollViewSlots;

  @NonNull
  public final TextView tvGuestSumAmount;

  @NonNull
  public final TextView tvGuestSumDetails;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPriceInfo;

  /**
   * Private, so instances come only from bind. Each field is assigned once here and never changes,
   * so a holder stays tied to one view tree.
   */
  private ActivityPlatzbelegungBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnGuestPaypal, @NonNull MaterialCardView btnGuestTransfer,
      @NonNull MaterialCardView cardGuestSum, @NonNull MaterialCardView cardPriceInfo,
      @NonNull GridLayout gridLayoutPlatzbelegung, @NonNull LayoutBottomNavBinding layoutBottomNav,
      @NonNull LinearLayout layoutGuestPayment, @NonNull ScrollView scrollViewSlots,
      @NonNull TextView tvGuestSumAmount, @NonNull TextView tvGuestSumDetails,
      @NonNull TextView tvHeader, @NonNull TextView tvPriceInfo) {
    this.rootView = rootView;
    this.btnGuestPaypal = btnGuestPaypal;
    this.btnGuestTransfer = btnGuestTransfer;
    this.cardGuestSum = cardGuestSum;
    this.cardPriceInfo = cardPriceInfo;
    this.gridLayoutPlatzbelegung = gridLayoutPlatzbelegung;
    this.layoutBottomNav = layoutBottomNav;
    this.layoutGuestPayment = layoutGuestPayment;
    this.scrollViewSlots = scrollViewSlots;
    this.tvGuestSumAmount = tvGuestSumAmount;
    this.tvGuestSumDetails = tvGuestSumDetails;
    this.tvHeader = tvHeader;
    this.tvPriceInfo = tvPriceInfo;
  }

  /**
   * Returns the same root object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatzbelegungBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatzbelegungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested; giving the parent still lets
    // the inflater build layout params for the root from it. Adding the view is left to the next
    // step.
    View root = inflater.inflate(R.layout.activity_platzbelegung, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree can be passed, not only one made by inflate, as long as it contains every
   * required id below the root.
   */
  @NonNull
  public static ActivityPlatzbelegungBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnGuestPaypal;
      // findChildViewById is generic, so the cast to MaterialCardView happens at this assignment;
      // a view with this id but another class throws ClassCastException rather than returning
      // null.
      MaterialCardView btnGuestPaypal = ViewBindings.findChildViewById(rootView, id);
      if (btnGuestPaypal == null) {
        break missingId;
      }

      id = R.id.btnGuestTransfer;
      MaterialCardView btnGuestTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnGuestTransfer == null) {
        break missingId;
      }

      id = R.id.cardGuestSum;
      MaterialCardView cardGuestSum = ViewBindings.findChildViewById(rootView, id);
      if (cardGuestSum == null) {
        break missingId;
      }

      id = R.id.cardPriceInfo;
      MaterialCardView cardPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardPriceInfo == null) {
        break missingId;
      }

      id = R.id.gridLayoutPlatzbelegung;
      GridLayout gridLayoutPlatzbelegung = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutPlatzbelegung == null) {
        break missingId;
      }

      id = R.id.layoutBottomNav;
      // Kept as a plain View, because only its presence is checked before it is handed to the
      // nested binding.
      View layoutBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNav == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind passes up
      // unchanged and hides a missing view that comes later in the order.
      LayoutBottomNavBinding binding_layoutBottomNav = LayoutBottomNavBinding.bind(layoutBottomNav);

      id = R.id.layoutGuestPayment;
      LinearLayout layoutGuestPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestPayment == null) {
        break missingId;
      }

      id = R.id.scrollViewSlots;
      ScrollView scrollViewSlots = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSlots == null) {
        break missingId;
      }

      id = R.id.tvGuestSumAmount;
      TextView tvGuestSumAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestSumAmount == null) {
        break missingId;
      }

      id = R.id.tvGuestSumDetails;
      TextView tvGuestSumDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestSumDetails == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPriceInfo;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; rootView itself is never searched by
      // id, only cast.
      return new ActivityPlatzbelegungBinding((ConstraintLayout) rootView, btnGuestPaypal,
          btnGuestTransfer, cardGuestSum, cardPriceInfo, gridLayoutPlatzbelegung,
          binding_layoutBottomNav, layoutGuestPayment, scrollViewSlots, tvGuestSumAmount,
          tvGuestSumDetails, tvHeader, tvPriceInfo);
    }
    // id still holds the value set just before the failed check. For example, if only
    // tvGuestSumAmount is absent, the earlier lookups succeed, the break leaves with id set to
    // R.id.tvGuestSumAmount, and the message ends with that resource's full name in
    // package:id/tvGuestSumAmount form.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks in this method stop at the first absent view, so only one missing id is reported per
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
