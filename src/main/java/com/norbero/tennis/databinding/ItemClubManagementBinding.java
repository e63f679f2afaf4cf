/*
 * Wraps the item_club_management layout: an androidx CardView root with an ImageButton, a
 * LinearLayout and three TextViews found under it by id. inflate creates the tree from the layout
 * resource and passes it to bind. bind finds each of the five children and builds the binding, or
 * throws a NullPointerException naming the first id it could not resolve.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbero.tennis.R;

public final class ItemClubManagementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDeleteClub;

  @NonNull
  public final LinearLayout layoutClubInfo;

  @NonNull
  public final TextView tvClubCode;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvMemberCount;

  private ItemClubManagementBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnDeleteClub, @NonNull LinearLayout layoutClubInfo,
      @NonNull TextView tvClubCode, @NonNull TextView tvClubName,
      @NonNull TextView tvMemberCount) {
    this.rootView = rootView;
    this.btnDeleteClub = btnDeleteClub;
    this.layoutClubInfo = layoutClubInfo;
    this.tvClubCode = tvClubCode;
    this.tvClubName = tvClubName;
    this.tvMemberCount = tvMemberCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. addView below does any attaching, so a null
    // parent works only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_club_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubManagementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides the error: if tvClubName and tvMemberCount are both missing, id
    // holds tvClubName's id when the block is left.
    missingId: {
      id = R.id.btnDeleteClub;
      ImageButton btnDeleteClub = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteClub == null) {
        break missingId;
      }

      id = R.id.layoutClubInfo;
      LinearLayout layoutClubInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutClubInfo == null) {
        break missingId;
      }

      id = R.id.tvClubCode;
      TextView tvClubCode = ViewBindings.findChildViewById(rootView, id);
      if (tvClubCode == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      return new ItemClubManagementBinding((CardView) rootView, btnDeleteClub, layoutClubInfo,
          tvClubCode, tvClubName, tvMemberCount);
    }
    // Resolves the failed id to its resource name for the exception text. The NullPointerException
    // here signals a missing view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
