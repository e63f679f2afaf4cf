/*
 * Holds typed references to a navigation header layout whose root is a LinearLayout holding a logo
 * ImageView and two text views. Both inflate overloads end in bind, which finds the three children
 * in order and throws naming the first one missing. Otherwise it builds the binding, so every
 * public field is non-null.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbero.tennis.R;

public final class NavHeaderBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNavLogo;

  @NonNull
  public final TextView tvNavName;

  @NonNull
  public final TextView tvNavRole;

  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNavLogo,
      @NonNull TextView tvNavName, @NonNull TextView tvNavRole) {
    this.rootView = rootView;
    this.ivNavLogo = ivNavLogo;
    this.tvNavName = tvNavName;
    this.tvNavRole = tvNavRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached header with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attaching is done
    // afterwards.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id holding the child not found; with all three absent, ivNavLogo is the one
    // reported.
    missingId: {
      id = R.id.ivNavLogo;
      ImageView ivNavLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNavLogo == null) {
        break missingId;
      }

      id = R.id.tvNavName;
      TextView tvNavName = ViewBindings.findChildViewById(rootView, id);
      if (tvNavName == null) {
        break missingId;
      }

      id = R.id.tvNavRole;
      TextView tvNavRole = ViewBindings.findChildViewById(rootView, id);
      if (tvNavRole == null) {
        break missingId;
      }

      // ClassCastException results if the header layout's root is not a LinearLayout.
      return new NavHeaderBinding((LinearLayout) rootView, ivNavLogo, tvNavName, tvNavRole);
    }
    // Only reached through a break; builds a readable name for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
