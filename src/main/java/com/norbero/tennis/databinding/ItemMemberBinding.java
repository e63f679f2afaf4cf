/*
 * Holds typed references to the views of the member list item layout, whose root is a CardView
 * holding three buttons, two linear layouts and three text views. Both inflate overloads end in
 * bind, and callers can also pass an already inflated view to bind directly. bind looks up all
 * eight children by id in a fixed order and calls the constructor only when every one is found.
 * Each public field is therefore non-null for as long as the binding exists.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbero.tennis.R;

public final class ItemMemberBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to CardView; getRoot returns it as is, with no second
   * lookup.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDeleteMember;

  @NonNull
  public final Button btnMakeTrainer;

  @NonNull
  public final Button btnSimulate;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvMemberId;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberRole;

  /**
   * Private, so instances can only come from bind, which has already checked every argument for
   * null.
   */
  private ItemMemberBinding(@NonNull CardView rootView, @NonNull Button btnDeleteMember,
      @NonNull Button btnMakeTrainer, @NonNull Button btnSimulate,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutInfo,
      @NonNull TextView tvMemberId, @NonNull TextView tvMemberName, @NonNull TextView tvMemberRole) {
    this.rootView = rootView;
    this.btnDeleteMember = btnDeleteMember;
    this.btnMakeTrainer = btnMakeTrainer;
    this.btnSimulate = btnSimulate;
    this.layoutButtons = layoutButtons;
    this.layoutInfo = layoutInfo;
    this.tvMemberId = tvMemberId;
    this.tvMemberName = tvMemberName;
    this.tvMemberRole = tvMemberRole;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is left detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is used only to build fitting layout
    // params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor. id still holds the child
    // that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.btnDeleteMember;
      // findChildViewById searches the root's children and their subtrees, not the root itself. If
      // the root is not a ViewGroup, the result is null and the lookup counts as missing.
      Button btnDeleteMember = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMember == null) {
        break missingId;
      }

      id = R.id.btnMakeTrainer;
      Button btnMakeTrainer = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeTrainer == null) {
        break missingId;
      }

      id = R.id.btnSimulate;
      Button btnSimulate = ViewBindings.findChildViewById(rootView, id);
      if (btnSimulate == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tvMemberId;
      TextView tvMemberId = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberId == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tvMemberRole;
      TextView tvMemberRole = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRole == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the layout's root is not a
      // CardView.
      return new ItemMemberBinding((CardView) rootView, btnDeleteMember, btnMakeTrainer,
          btnSimulate, layoutButtons, layoutInfo, tvMemberId, tvMemberName, tvMemberRole);
    }
    // Only reached through a break. The numeric id is turned into its resource name in
    // package:type/entry form before the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
