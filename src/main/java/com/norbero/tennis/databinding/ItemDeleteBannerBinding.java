/*
 * Binds the small item_delete_banner layout, a MaterialCardView root with a Button and a TextView,
 * to two public fields. Both inflate overloads end in bind. bind looks up the two children by id
 * and throws a NullPointerException naming whichever is missing first, checking btnDeleteSelected
 * before tvDeleteCount.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbero.tennis.R;

public final class ItemDeleteBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnDeleteSelected;

  @NonNull
  public final TextView tvDeleteCount;

  private ItemDeleteBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnDeleteSelected, @NonNull TextView tvDeleteCount) {
    this.rootView = rootView;
    this.btnDeleteSelected = btnDeleteSelected;
    this.tvDeleteCount = tvDeleteCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; addView does it when attachToParent is true. parent
    // must then be non-null, and bind runs after the view is already in parent.
    View root = inflater.inflate(R.layout.item_delete_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeleteBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDeleteSelected;
      Button btnDeleteSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSelected == null) {
        break missingId;
      }

      id = R.id.tvDeleteCount;
      TextView tvDeleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCount == null) {
        break missingId;
      }

      // Built only when both lookups succeed. The cast fails with ClassCastException if the root
      // is not a MaterialCardView.
      return new ItemDeleteBannerBinding((MaterialCardView) rootView, btnDeleteSelected,
          tvDeleteCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
