/*
 * Binds the dialog_set_season layout: two EditText fields, two RadioButtons and a RadioGroup
 * become public fields of one object rooted at a LinearLayout. The inflate overloads create the
 * tree and hand it to bind. bind looks up the five children by id and throws a
 * NullPointerException naming the first absent one, so every field of a returned instance is set.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbero.tennis.R;

public final class DialogSetSeasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSeasonEnd;

  @NonNull
  public final EditText etSeasonStart;

  @NonNull
  public final RadioButton rbSommer;

  @NonNull
  public final RadioButton rbWinter;

  @NonNull
  public final RadioGroup rgSeasonType;

  private DialogSetSeasonBinding(@NonNull LinearLayout rootView, @NonNull EditText etSeasonEnd,
      @NonNull EditText etSeasonStart, @NonNull RadioButton rbSommer, @NonNull RadioButton rbWinter,
      @NonNull RadioGroup rgSeasonType) {
    this.rootView = rootView;
    this.etSeasonEnd = etSeasonEnd;
    this.etSeasonStart = etSeasonStart;
    this.rbSommer = rbSommer;
    this.rbWinter = rbWinter;
    this.rgSeasonType = rgSeasonType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never lets the inflater attach. addView
    // does that, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_set_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetSeasonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order: etSeasonEnd, etSeasonStart, rbSommer, rbWinter, rgSeasonType. If
    // both radio buttons are missing, the error names rbSommer because its check runs first.
    missingId: {
      id = R.id.etSeasonEnd;
      EditText etSeasonEnd = ViewBindings.findChildViewById(rootView, id);
      if (etSeasonEnd == null) {
        break missingId;
      }

      id = R.id.etSeasonStart;
      EditText etSeasonStart = ViewBindings.findChildViewById(rootView, id);
      if (etSeasonStart == null) {
        break missingId;
      }

      id = R.id.rbSommer;
      RadioButton rbSommer = ViewBindings.findChildViewById(rootView, id);
      if (rbSommer == null) {
        break missingId;
      }

      id = R.id.rbWinter;
      RadioButton rbWinter = ViewBindings.findChildViewById(rootView, id);
      if (rbWinter == null) {
        break missingId;
      }

      id = R.id.rgSeasonType;
      RadioGroup rgSeasonType = ViewBindings.findChildViewById(rootView, id);
      if (rgSeasonType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // after all five children were found.
      return new DialogSetSeasonBinding((LinearLayout) rootView, etSeasonEnd, etSeasonStart,
          rbSommer, rbWinter, rgSeasonType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
