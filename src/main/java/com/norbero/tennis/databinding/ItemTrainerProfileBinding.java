/*
 * Holds typed references to the trainer profile card layout, whose root is a MaterialCardView
 * holding two further card views, a photo ImageView and four text views. The inflate overloads
 * produce the root view and pass it to bind. bind resolves the seven children by id and returns a
 * binding only if all are present, otherwise it throws naming the first one missing. Because the
 * constructor is private, every instance has passed that check.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbero.tennis.R;

public final class ItemTrainerProfileBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to MaterialCardView, and the value getRoot returns.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as MaterialCardView, not Button, so callers get card views for both btnEditTrainerData
   * and btnRequestTraining.
   */
  @NonNull
  public final MaterialCardView btnEditTrainerData;

  @NonNull
  public final MaterialCardView btnRequestTraining;

  @NonNull
  public final ImageView ivTrainerPhoto;

  @NonNull
  public final TextView tvAgeGroup;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTrainerName;

  @NonNull
  public final TextView tvTrainingTimes;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ItemTrainerProfileBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView btnEditTrainerData, @NonNull MaterialCardView btnRequestTraining,
      @NonNull ImageView ivTrainerPhoto, @NonNull TextView tvAgeGroup,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvTrainerName,
      @NonNull TextView tvTrainingTimes) {
    this.rootView = rootView;
    this.btnEditTrainerData = btnEditTrainerData;
    this.btnRequestTraining = btnRequestTraining;
    this.ivTrainerPhoto = ivTrainerPhoto;
    this.tvAgeGroup = tvAgeGroup;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTrainerName = tvTrainerName;
    this.tvTrainingTimes = tvTrainingTimes;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params for the root, and attaching
    // happens in the next step if requested.
    View root = inflater.inflate(R.layout.item_trainer_profile, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainerProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the error path, with id naming the first child not
    // found. With only tvTrainingTimes absent, six lookups succeed and the seventh breaks out.
    missingId: {
      id = R.id.btnEditTrainerData;
      // A view with the right id but another class fails with ClassCastException on this
      // assignment, not with the missing-view exception.
      MaterialCardView btnEditTrainerData = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTrainerData == null) {
        break missingId;
      }

      id = R.id.btnRequestTraining;
      MaterialCardView btnRequestTraining = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestTraining == null) {
        break missingId;
      }

      id = R.id.ivTrainerPhoto;
      ImageView ivTrainerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainerPhoto == null) {
        break missingId;
      }

      id = R.id.tvAgeGroup;
      TextView tvAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeGroup == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvTrainerName;
      TextView tvTrainerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainerName == null) {
        break missingId;
      }

      id = R.id.tvTrainingTimes;
      TextView tvTrainingTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingTimes == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a MaterialCardView.
      return new ItemTrainerProfileBinding((MaterialCardView) rootView, btnEditTrainerData,
          btnRequestTraining, ivTrainerPhoto, tvAgeGroup, tvPhoneNumber, tvTrainerName,
          tvTrainingTimes);
    }
    // Only reached through a break; the resource name makes the message show which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
