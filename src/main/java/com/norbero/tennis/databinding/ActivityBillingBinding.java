/*
 * Connects the activity_billing layout to typed fields. inflate builds the tree and hands its root
 * to bind, which resolves five child views by ID. One of those is an included layout, which is
 * wrapped in its own nested LayoutBottomNavBinding. A missing view stops binding with a
 * NullPointerException naming its resource, so a returned binding never holds a null field.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.norbero.tennis.R;

public final class ActivityBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabDeleteMode;

  /**
   * Holds the nested binding for the included layout rather than the raw View; the views inside
   * that layout are reached through this object.
   */
  @NonNull
  public final LayoutBottomNavBinding layoutBottomNav;

  @NonNull
  public final RecyclerView rvBilling;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the arguments must arrive in the order bind passes them, and bind only calls it once
   * every lookup has succeeded.
   */
  private ActivityBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabDeleteMode, @NonNull LayoutBottomNavBinding layoutBottomNav,
      @NonNull RecyclerView rvBilling, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fabDeleteMode = fabDeleteMode;
    this.layoutBottomNav = layoutBottomNav;
    this.rvBilling = rvBilling;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind gets the layout's own root, not the parent. With
    // attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups stop at the first failure, and id then holds that view's resource ID. For
    // example, if tabLayout and tvTitle are both absent, only tabLayout is reported.
    missingId: {
      id = R.id.fabDeleteMode;
      FloatingActionButton fabDeleteMode = ViewBindings.findChildViewById(rootView, id);
      if (fabDeleteMode == null) {
        break missingId;
      }

      id = R.id.layoutBottomNav;
      View layoutBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNav == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining views are
      // checked. If a later view is missing, this object is discarded along with the exception.
      LayoutBottomNavBinding binding_layoutBottomNav = LayoutBottomNavBinding.bind(layoutBottomNav);

      id = R.id.rvBilling;
      RecyclerView rvBilling = ViewBindings.findChildViewById(rootView, id);
      if (rvBilling == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBillingBinding((ConstraintLayout) rootView, fabDeleteMode,
          binding_layoutBottomNav, rvBilling, tabLayout, tvTitle);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/entry, so
    // the message points to the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
