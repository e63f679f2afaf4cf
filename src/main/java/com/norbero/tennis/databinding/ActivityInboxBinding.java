/*
 * Binds the activity_inbox layout to an object whose final fields hold its required child views,
 * each found once by id. Both inflate overloads inflate the layout, optionally add it to a parent,
 * and pass the root to bind, which can also wrap an already inflated tree. bind looks up the ids
 * in a fixed order and throws on the first one not found, so every field of a returned binding
 * refers to a found view. The bottom navigation area is exposed as a nested binding rather than a
 * plain view.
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

public final class ActivityInboxBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a layout with another root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabDeleteMode;

  @NonNull
  public final FloatingActionButton fabNewMessage;

  @NonNull
  public final LayoutBottomNavBinding layoutBottomNav;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  private ActivityInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabDeleteMode, @NonNull FloatingActionButton fabNewMessage,
      @NonNull LayoutBottomNavBinding layoutBottomNav, @NonNull RecyclerView rvMessages,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fabDeleteMode = fabDeleteMode;
    this.fabNewMessage = fabNewMessage;
    this.layoutBottomNav = layoutBottomNav;
    this.rvMessages = rvMessages;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters;
   * attaching is done by addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any null lookup jump past the return to the error path, and id always holds
    // the id being searched, so the message names the first missing view; if tabLayout and tvTitle
    // were both absent, only tabLayout is reported.
    missingId: {
      id = R.id.fabDeleteMode;
      FloatingActionButton fabDeleteMode = ViewBindings.findChildViewById(rootView, id);
      if (fabDeleteMode == null) {
        break missingId;
      }

      id = R.id.fabNewMessage;
      FloatingActionButton fabNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (fabNewMessage == null) {
        break missingId;
      }

      id = R.id.layoutBottomNav;
      View layoutBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNav == null) {
        break missingId;
      }
      // The found view is wrapped by LayoutBottomNavBinding.bind, so this field gives access to
      // the included layout's own binding.
      LayoutBottomNavBinding binding_layoutBottomNav = LayoutBottomNavBinding.bind(layoutBottomNav);

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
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

      return new ActivityInboxBinding((ConstraintLayout) rootView, fabDeleteMode, fabNewMessage,
          binding_layoutBottomNav, rvMessages, tabLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
