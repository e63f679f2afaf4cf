/*
 * Binds the activity_member_list layout: a title, a container for member entries and a group of
 * admin buttons. inflate produces the view tree and bind resolves its five required child views by
 * id, in declaration order, before building the binding with final fields; a missing one stops the
 * lookup and throws NullPointerException naming it. getRoot returns the ConstraintLayout root.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbero.tennis.R;

public final class ActivityMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddMemberManually;

  @NonNull
  public final Button btnDevSimulate;

  @NonNull
  public final LinearLayout layoutAdminButtons;

  @NonNull
  public final LinearLayout layoutMembersContainer;

  @NonNull
  public final TextView tvTitle;

  private ActivityMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddMemberManually, @NonNull Button btnDevSimulate,
      @NonNull LinearLayout layoutAdminButtons, @NonNull LinearLayout layoutMembersContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddMemberManually = btnAddMemberManually;
    this.btnDevSimulate = btnDevSimulate;
    this.layoutAdminButtons = layoutAdminButtons;
    this.layoutMembersContainer = layoutMembersContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is not attached anywhere and its XML layout_ attributes are
   * not applied.
   */
  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The XML is inflated without attaching and then added by hand when attachToParent is true, so a
   * null parent is allowed only together with false.
   */
  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared; the first null result breaks to the
    // exception, so later ids are not checked.
    missingId: {
      id = R.id.btnAddMemberManually;
      Button btnAddMemberManually = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMemberManually == null) {
        break missingId;
      }

      id = R.id.btnDevSimulate;
      Button btnDevSimulate = ViewBindings.findChildViewById(rootView, id);
      if (btnDevSimulate == null) {
        break missingId;
      }

      id = R.id.layoutAdminButtons;
      LinearLayout layoutAdminButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdminButtons == null) {
        break missingId;
      }

      id = R.id.layoutMembersContainer;
      LinearLayout layoutMembersContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMembersContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivityMemberListBinding((ConstraintLayout) rootView, btnAddMemberManually,
          btnDevSimulate, layoutAdminButtons, layoutMembersContainer, tvTitle);
    }
    // Turns the numeric id of the first missing view into its resource name; a missing
    // btnDevSimulate, for example, ends the message with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
