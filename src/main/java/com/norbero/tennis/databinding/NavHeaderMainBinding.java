/*
 * Holds typed references to the header layout used for the main navigation, whose root is a
 * LinearLayout holding a logo ImageView and two text views. The inflate overloads create the root
 * and call bind. bind resolves the three children by id in a fixed order and throws on the first
 * one absent. A returned binding therefore has all three views and the root set, none of them
 * null.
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

public final class NavHeaderMainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNavHeaderLogo;

  @NonNull
  public final TextView tvNavHeaderName;

  @NonNull
  public final TextView tvNavHeaderRole;

  /**
   * Private, so only bind creates instances, after its null checks.
   */
  private NavHeaderMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNavHeaderLogo, @NonNull TextView tvNavHeaderName,
      @NonNull TextView tvNavHeaderRole) {
    this.rootView = rootView;
    this.ivNavHeaderLogo = ivNavHeaderLogo;
    this.tvNavHeaderName = tvNavHeaderName;
    this.tvNavHeaderRole = tvNavHeaderRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the header is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only shapes layout params, and the add
    // below is explicit.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    // When attachToParent is true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup exits with id still set; if only tvNavHeaderRole is absent, two lookups
    // succeed and the third breaks out naming it.
    missingId: {
      id = R.id.ivNavHeaderLogo;
      ImageView ivNavHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNavHeaderLogo == null) {
        break missingId;
      }

      id = R.id.tvNavHeaderName;
      TextView tvNavHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvNavHeaderName == null) {
        break missingId;
      }

      id = R.id.tvNavHeaderRole;
      TextView tvNavHeaderRole = ViewBindings.findChildViewById(rootView, id);
      if (tvNavHeaderRole == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of this layout is not a LinearLayout.
      return new NavHeaderMainBinding((LinearLayout) rootView, ivNavHeaderLogo, tvNavHeaderName,
          tvNavHeaderRole);
    }
    // Only reached after a break; the resource name of the missing id goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
