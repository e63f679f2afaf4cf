/*
 * Binds the item_drink layout, a LinearLayout root with nine named children: an ImageButton, an
 * ImageView, two EditText fields, two LinearLayout containers and three TextViews, two of them
 * named btnMinus and btnPlus. inflate creates the tree and passes it to bind. bind resolves every
 * child by id in field order and then constructs the binding, or throws a NullPointerException
 * with the resource name of the first id it could not find.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbero.tennis.R;

public final class ItemDrinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  /**
   * Typed as TextView, so callers get only TextView methods. A click listener still works because
   * every View accepts one.
   */
  @NonNull
  public final TextView btnMinus;

  @NonNull
  public final TextView btnPlus;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivDragHandle;

  /**
   * The two LinearLayout containers are bound as well as their content, so callers can act on a
   * whole group at once, for example to change its visibility.
   */
  @NonNull
  public final LinearLayout layoutCounterButtons;

  @NonNull
  public final LinearLayout layoutPriceContainer;

  @NonNull
  public final TextView tvCount;

  private ItemDrinkBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull TextView btnMinus, @NonNull TextView btnPlus, @NonNull EditText etName,
      @NonNull EditText etPrice, @NonNull ImageView ivDragHandle,
      @NonNull LinearLayout layoutCounterButtons, @NonNull LinearLayout layoutPriceContainer,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.etName = etName;
    this.etPrice = etPrice;
    this.ivDragHandle = ivDragHandle;
    this.layoutCounterButtons = layoutCounterButtons;
    this.layoutPriceContainer = layoutPriceContainer;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is left to addView, so bind always receives
    // this layout's own root, never the parent.
    View root = inflater.inflate(R.layout.item_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With nine lookups in field order, a tree missing etPrice and tvCount reports etPrice,
    // because the check for tvCount is never reached.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      TextView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      TextView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.ivDragHandle;
      ImageView ivDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivDragHandle == null) {
        break missingId;
      }

      id = R.id.layoutCounterButtons;
      LinearLayout layoutCounterButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounterButtons == null) {
        break missingId;
      }

      id = R.id.layoutPriceContainer;
      LinearLayout layoutPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceContainer == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // All nine children were found. The cast then requires the root itself to be a LinearLayout,
      // or it throws ClassCastException.
      return new ItemDrinkBinding((LinearLayout) rootView, btnDelete, btnMinus, btnPlus, etName,
          etPrice, ivDragHandle, layoutCounterButtons, layoutPriceContainer, tvCount);
    }
    // getResourceName turns the id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
