/*
 * Connects the activity_getraenke layout to typed fields. These include a RecyclerView, three
 * MaterialCardView buttons, two image buttons, column header texts and spacers, total and summary
 * texts, and an included bottom-navigation layout. inflate builds the tree and bind resolves each
 * child by ID in field order. bind wraps the included layout in its own LayoutBottomNavBinding and
 * takes the root itself as main. The first lookup that returns null stops binding with a
 * NullPointerException naming that resource; otherwise every public field is non-null and fixed
 * for the life of the binding.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbero.tennis.R;

public final class ActivityGetraenkeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These card fields are typed as MaterialCardView, not Button, so the layout must declare them
   * as cards, or the lookup result will not match this type.
   */
  @NonNull
  public final MaterialCardView btnPaypal;

  @NonNull
  public final MaterialCardView btnSumme;

  @NonNull
  public final ImageButton btnToggleEdit;

  @NonNull
  public final MaterialCardView btnTransfer;

  @NonNull
  public final ImageButton fabAddDrink;

  @NonNull
  public final LinearLayout headerContentContainer;

  /**
   * Typed as plain View, so nothing here depends on the element's concrete class. The same is true
   * of the other two spacer fields.
   */
  @NonNull
  public final View headerDragSpacer;

  @NonNull
  public final View headerSpacerEdit;

  @NonNull
  public final View headerSpacerView;

  /**
   * A nested binding rather than a View; the included layout's children are reached through it.
   */
  @NonNull
  public final LayoutBottomNavBinding layoutBottomNav;

  @NonNull
  public final LinearLayout layoutBottomSection;

  @NonNull
  public final LinearLayout layoutHeaders;

  @NonNull
  public final LinearLayout layoutPaymentButtons;

  /**
   * Shares the instance returned by getRoot(), since bind assigns it directly from the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvDrinks;

  @NonNull
  public final TextView tvHeaderCount;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvHeaderPrice;

  @NonNull
  public final TextView tvSumDetails;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Takes the root plus twenty-one views, in the same order bind passes them. Many parameters
   * share a type, such as the TextViews and the plain Views, so a swapped argument would compile
   * and silently bind the wrong view.
   */
  private ActivityGetraenkeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnPaypal, @NonNull MaterialCardView btnSumme,
      @NonNull ImageButton btnToggleEdit, @NonNull MaterialCardView btnTransfer,
      @NonNull ImageButton fabAddDrink, @NonNull LinearLayout headerContentContainer,
      @NonNull View headerDragSpacer, @NonNull View headerSpacerEdit,
      @NonNull View headerSpacerView, @NonNull LayoutBottomNavBinding layoutBottomNav,
      @NonNull LinearLayout layoutBottomSection, @NonNull LinearLayout layoutHeaders,
      @NonNull LinearLayout layoutPaymentButtons, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvDrinks, @NonNull TextView tvHeaderCount,
      @NonNull TextView tvHeaderName, @NonNull TextView tvHeaderPrice,
      @NonNull TextView tvSumDetails, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnPaypal = btnPaypal;
    this.btnSumme = btnSumme;
    this.btnToggleEdit = btnToggleEdit;
    this.btnTransfer = btnTransfer;
    this.fabAddDrink = fabAddDrink;
    this.headerContentContainer = headerContentContainer;
    this.headerDragSpacer = headerDragSpacer;
    this.headerSpacerEdit = headerSpacerEdit;
    this.headerSpacerView = headerSpacerView;
    this.layoutBottomNav = layoutBottomNav;
    this.layoutBottomSection = layoutBottomSection;
    this.layoutHeaders = layoutHeaders;
    this.layoutPaymentButtons = layoutPaymentButtons;
    this.main = main;
    this.rvDrinks = rvDrinks;
    this.tvHeaderCount = tvHeaderCount;
    this.tvHeaderName = tvHeaderName;
    this.tvHeaderPrice = tvHeaderPrice;
    this.tvSumDetails = tvSumDetails;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetraenkeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for an activity's content view: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetraenkeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false, so the inflater returns the layout
    // root and bind can look up children under it. The manual addView afterwards requires a
    // non-null parent when attaching.
    View root = inflater.inflate(R.layout.activity_getraenke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetraenkeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order of the lookups decides which view is reported. For example, with btnTransfer and
    // rvDrinks both missing, the message names btnTransfer because it is checked fourth, while
    // rvDrinks comes after main.
    missingId: {
      id = R.id.btnPaypal;
      MaterialCardView btnPaypal = ViewBindings.findChildViewById(rootView, id);
      if (btnPaypal == null) {
        break missingId;
      }

      id = R.id.btnSumme;
      MaterialCardView btnSumme = ViewBindings.findChildViewById(rootView, id);
      if (btnSumme == null) {
        break missingId;
      }

      id = R.id.btnToggleEdit;
      ImageButton btnToggleEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleEdit == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      MaterialCardView btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.fabAddDrink;
      ImageButton fabAddDrink = ViewBindings.findChildViewById(rootView, id);
      if (fabAddDrink == null) {
        break missingId;
      }

      id = R.id.headerContentContainer;
      LinearLayout headerContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContentContainer == null) {
        break missingId;
      }

      id = R.id.headerDragSpacer;
      // Found by ID alone; since the variable is a plain View, any element type with this ID
      // satisfies the lookup.
      View headerDragSpacer = ViewBindings.findChildViewById(rootView, id);
      if (headerDragSpacer == null) {
        break missingId;
      }

      id = R.id.headerSpacerEdit;
      View headerSpacerEdit = ViewBindings.findChildViewById(rootView, id);
      if (headerSpacerEdit == null) {
        break missingId;
      }

      id = R.id.headerSpacerView;
      View headerSpacerView = ViewBindings.findChildViewById(rootView, id);
      if (headerSpacerView == null) {
        break missingId;
      }

      id = R.id.layoutBottomNav;
      View layoutBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNav == null) {
        break missingId;
      }
      // Built as soon as the included root is found and before the remaining lookups, so a later
      // missing view throws and this nested binding is never used.
      LayoutBottomNavBinding binding_layoutBottomNav = LayoutBottomNavBinding.bind(layoutBottomNav);

      id = R.id.layoutBottomSection;
      LinearLayout layoutBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSection == null) {
        break missingId;
      }

      id = R.id.layoutHeaders;
      LinearLayout layoutHeaders = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaders == null) {
        break missingId;
      }

      id = R.id.layoutPaymentButtons;
      LinearLayout layoutPaymentButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentButtons == null) {
        break missingId;
      }

      // Not searched for and never null; only the cast can fail here, with a ClassCastException,
      // if the layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvDrinks;
      RecyclerView rvDrinks = ViewBindings.findChildViewById(rootView, id);
      if (rvDrinks == null) {
        break missingId;
      }

      id = R.id.tvHeaderCount;
      TextView tvHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCount == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tvHeaderPrice;
      TextView tvHeaderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPrice == null) {
        break missingId;
      }

      id = R.id.tvSumDetails;
      TextView tvSumDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSumDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded. The nested binding goes in place of
      // the raw included view, and main repeats the root already passed as the first argument.
      return new ActivityGetraenkeBinding((ConstraintLayout) rootView, btnPaypal, btnSumme,
          btnToggleEdit, btnTransfer, fabAddDrink, headerContentContainer, headerDragSpacer,
          headerSpacerEdit, headerSpacerView, binding_layoutBottomNav, layoutBottomSection,
          layoutHeaders, layoutPaymentButtons, main, rvDrinks, tvHeaderCount, tvHeaderName,
          tvHeaderPrice, tvSumDetails, tvTitle, tvTotalAmount);
    }
    // id still holds the ID set just before the failed lookup. Its full resource name, in the form
    // package:id/entry, becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
