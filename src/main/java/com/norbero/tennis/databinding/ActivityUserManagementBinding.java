/*
 * Wraps the user-management screen layout and keeps direct references to its search field, member
 * list, billing button and title, so callers need no repeated lookups. Either inflate overload
 * inflates the layout and hands its root to bind, which finds each required child by id and builds
 * the instance through the private constructor. bind can also be called directly on a view that
 * was inflated elsewhere. Each field is set once, never changes, and the instance holds no other
 * state.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norbero.tennis.R;

public final class ActivityUserManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOpenBilling;

  @NonNull
  public final EditText etSearchMember;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView tvTitle;

  private ActivityUserManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOpenBilling, @NonNull EditText etSearchMember,
      @NonNull RecyclerView rvMembers, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOpenBilling = btnOpenBilling;
    this.etSearchMember = etSearchMember;
    this.rvMembers = rvMembers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the call returns the layout's own root
    // rather than parent. When a parent is given it still supplies layout parameters, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_user_management, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserManagementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnOpenBilling;
      MaterialButton btnOpenBilling = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBilling == null) {
        break missingId;
      }

      id = R.id.etSearchMember;
      EditText etSearchMember = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMember == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityUserManagementBinding((ConstraintLayout) rootView, btnOpenBilling,
          etSearchMember, rvMembers, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
