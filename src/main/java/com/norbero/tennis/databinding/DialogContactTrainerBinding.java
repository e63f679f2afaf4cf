/*
 * Binds the contact-trainer dialog layout: two text input layouts with their edit fields for a
 * phone number and a message, a character counter, a header text and the header card. inflate
 * produces the layout's root, and bind resolves each of the seven required children. bind throws
 * NullPointerException with the resource name of the first child it cannot find. The binding only
 * holds references and attaches no listeners, text or limits of its own.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norbero.tennis.R;

public final class DialogContactTrainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardHeaderLabel;

  /**
   * The edit fields and their TextInputLayout wrappers are looked up independently, so each one
   * needs its own id in the layout, and text is read from the edit field while the wrapper is a
   * separate reference.
   */
  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvCharCounter;

  @NonNull
  public final TextView tvContactHeader;

  private DialogContactTrainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardHeaderLabel, @NonNull TextInputEditText etMessage,
      @NonNull TextInputEditText etPhone, @NonNull TextInputLayout tilMessage,
      @NonNull TextInputLayout tilPhone, @NonNull TextView tvCharCounter,
      @NonNull TextView tvContactHeader) {
    this.rootView = rootView;
    this.cardHeaderLabel = cardHeaderLabel;
    this.etMessage = etMessage;
    this.etPhone = etPhone;
    this.tilMessage = tilMessage;
    this.tilPhone = tilPhone;
    this.tvCharCounter = tvCharCounter;
    this.tvContactHeader = tvContactHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the dialog layout's own root instead of parent. A
    // given parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_contact_trainer, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactTrainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The checks follow this order, so if both the header card and tvCharCounter are absent, the
      // error names the card, because it is looked up first.
      id = R.id.cardHeaderLabel;
      MaterialCardView cardHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderLabel == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tilMessage;
      TextInputLayout tilMessage = ViewBindings.findChildViewById(rootView, id);
      if (tilMessage == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tvCharCounter;
      TextView tvCharCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCounter == null) {
        break missingId;
      }

      id = R.id.tvContactHeader;
      TextView tvContactHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvContactHeader == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The cast requires the dialog's root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogContactTrainerBinding((ConstraintLayout) rootView, cardHeaderLabel,
          etMessage, etPhone, tilMessage, tilPhone, tvCharCounter, tvContactHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
