/*
 * Binds the activity_onboarding layout: a welcome text, three role buttons inside a layout group,
 * and one further view under btnSecretDevTrigger. The inflate overloads inflate the layout and
 * delegate to bind, which resolves all six ids in order and either returns a complete binding or
 * throws NullPointerException for the first id not found. The ConstraintLayout root is returned
 * unchanged by getRoot.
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

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRoleAccompanied;

  @NonNull
  public final Button btnRoleGuest;

  @NonNull
  public final Button btnRoleMember;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup; it is still
   * required, and its absence makes bind throw.
   */
  @NonNull
  public final View btnSecretDevTrigger;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final TextView tvWelcome;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRoleAccompanied, @NonNull Button btnRoleGuest,
      @NonNull Button btnRoleMember, @NonNull View btnSecretDevTrigger,
      @NonNull LinearLayout layoutButtons, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnRoleAccompanied = btnRoleAccompanied;
    this.btnRoleGuest = btnRoleGuest;
    this.btnRoleMember = btnRoleMember;
    this.btnSecretDevTrigger = btnSecretDevTrigger;
    this.layoutButtons = layoutButtons;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but without attaching lets the parent's layout parameters apply to
   * the root while leaving the add step to the explicit addView call.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block is the only way to reach the error path; success leaves
    // through the return at its end.
    missingId: {
      id = R.id.btnRoleAccompanied;
      Button btnRoleAccompanied = ViewBindings.findChildViewById(rootView, id);
      if (btnRoleAccompanied == null) {
        break missingId;
      }

      id = R.id.btnRoleGuest;
      Button btnRoleGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnRoleGuest == null) {
        break missingId;
      }

      id = R.id.btnRoleMember;
      Button btnRoleMember = ViewBindings.findChildViewById(rootView, id);
      if (btnRoleMember == null) {
        break missingId;
      }

      id = R.id.btnSecretDevTrigger;
      View btnSecretDevTrigger = ViewBindings.findChildViewById(rootView, id);
      if (btnSecretDevTrigger == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; another root type throws
      // ClassCastException here even after all lookups succeeded.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, btnRoleAccompanied,
          btnRoleGuest, btnRoleMember, btnSecretDevTrigger, layoutButtons, tvWelcome);
    }
    // id still holds the value from the failed step, for example R.id.layoutButtons if that
    // container is missing, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
