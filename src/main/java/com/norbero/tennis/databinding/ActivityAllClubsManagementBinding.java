/*
 * Connects the activity_all_clubs_management layout to typed fields. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up the RecyclerView and the title TextView
 * by ID. If either view is absent, bind throws, so any instance it returns has both fields set.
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

import com.norbero.tennis.R;

public final class ActivityAllClubsManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvClubs;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so callers can only get an instance from bind, and only after both views have been
   * found.
   */
  private ActivityAllClubsManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvClubs, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvClubs = rvClubs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllClubsManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllClubsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters; nothing is attached
    // here, so bind always receives the inflated root. Attachment is done by hand on the next
    // lines, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_all_clubs_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllClubsManagementBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The views are checked in field order, and the first null ends the block with id still set to
    // that view. If both views are missing, the message names rvClubs.
    missingId: {
      id = R.id.rvClubs;
      RecyclerView rvClubs = ViewBindings.findChildViewById(rootView, id);
      if (rvClubs == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails here
      // with a ClassCastException.
      return new ActivityAllClubsManagementBinding((ConstraintLayout) rootView, rvClubs, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
