/*
 * Builds a typed holder for the activity_trainer layout, holding its inbox card, unread-count
 * text, title, container and the bottom-nav include as a nested binding. inflate creates the
 * layout and passes the root to bind, which finds each view by id in order and throws a
 * NullPointerException naming the first one missing. Unlike the other lookups, main is the root
 * view itself, taken by cast without any search.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbero.tennis.R;

public final class ActivityTrainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardInbox;

  /**
   * Nested binding for the included bottom navigation, built inside bind from the view found under
   * this id.
   */
  @NonNull
  public final LayoutBottomNavBinding layoutBottomNav;

  @NonNull
  public final LinearLayout layoutTrainerContainer;

  /**
   * Always the same object as rootView; both fields are set from the same view passed to bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Private, so the only way to get a holder is bind, after every required view has been found.
   */
  private ActivityTrainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardInbox, @NonNull LayoutBottomNavBinding layoutBottomNav,
      @NonNull LinearLayout layoutTrainerContainer, @NonNull ConstraintLayout main,
      @NonNull TextView tvTitle, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.cardInbox = cardInbox;
    this.layoutBottomNav = layoutBottomNav;
    this.layoutTrainerContainer = layoutTrainerContainer;
    this.main = main;
    this.tvTitle = tvTitle;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, using the parent only so the inflater can build layout params
    // for the root; the add step follows separately.
    View root = inflater.inflate(R.layout.activity_trainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView; the root itself is covered by the cast to ConstraintLayout,
   * which throws ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityTrainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cardInbox;
      MaterialCardView cardInbox = ViewBindings.findChildViewById(rootView, id);
      if (cardInbox == null) {
        break missingId;
      }

      id = R.id.layoutBottomNav;
      View layoutBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNav == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind surfaces before a
      // later missing view could be reported.
      LayoutBottomNavBinding binding_layoutBottomNav = LayoutBottomNavBinding.bind(layoutBottomNav);

      id = R.id.layoutTrainerContainer;
      LinearLayout layoutTrainerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainerContainer == null) {
        break missingId;
      }

      // No id lookup and no null check here, so a layout can never fail bind because of main.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new ActivityTrainerBinding((ConstraintLayout) rootView, cardInbox,
          binding_layoutBottomNav, layoutTrainerContainer, main, tvTitle, tvUnreadCount);
    }
    // Example: if only tvUnreadCount is absent, id is R.id.tvUnreadCount at this point and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
