/*
 * Holds typed references to the children of the dialog_new_message layout so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind, or a caller passes an existing root to bind directly. bind resolves each child by id
 * and throws a NullPointerException naming the first id it cannot find, so a constructed instance
 * has every field set. getRoot returns the ConstraintLayout at the top of the tree, which is the
 * view to display or add to a container.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

/**
 * Instances come only from bind, because the constructor is private. Each public field is one
 * child view, and the binding keeps no other state.
 */
public final class DialogNewMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvReceiver;

  @NonNull
  public final MaterialCardView cardHeaderLabel;

  @NonNull
  public final TextInputEditText etMessageContent;

  @NonNull
  public final TextInputEditText etSenderPhone;

  @NonNull
  public final TextInputEditText etSubject;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final TextInputLayout tilRecipient;

  @NonNull
  public final TextInputLayout tilSenderPhone;

  @NonNull
  public final TextInputLayout tilSubject;

  @NonNull
  public final TextView tvCharCounter;

  @NonNull
  public final TextView tvNewMessageHeader;

  private DialogNewMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvReceiver, @NonNull MaterialCardView cardHeaderLabel,
      @NonNull TextInputEditText etMessageContent, @NonNull TextInputEditText etSenderPhone,
      @NonNull TextInputEditText etSubject, @NonNull TextInputLayout tilMessage,
      @NonNull TextInputLayout tilRecipient, @NonNull TextInputLayout tilSenderPhone,
      @NonNull TextInputLayout tilSubject, @NonNull TextView tvCharCounter,
      @NonNull TextView tvNewMessageHeader) {
    this.rootView = rootView;
    this.actvReceiver = actvReceiver;
    this.cardHeaderLabel = cardHeaderLabel;
    this.etMessageContent = etMessageContent;
    this.etSenderPhone = etSenderPhone;
    this.etSubject = etSubject;
    this.tilMessage = tilMessage;
    this.tilRecipient = tilRecipient;
    this.tilSenderPhone = tilSenderPhone;
    this.tilSubject = tilSubject;
    this.tvCharCounter = tvCharCounter;
    this.tvNewMessageHeader = tvNewMessageHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params,
    // and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so layout params can be built. Attaching is left to addView, so
    // attachToParent true with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_new_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogNewMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found.
    // Lookups run in field order: if tilSubject and tvCharCounter are both missing, the message
    // names tilSubject.
    missingId: {
      id = R.id.actvReceiver;
      AutoCompleteTextView actvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (actvReceiver == null) {
        break missingId;
      }

      id = R.id.cardHeaderLabel;
      MaterialCardView cardHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderLabel == null) {
        break missingId;
      }

      id = R.id.etMessageContent;
      TextInputEditText etMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (etMessageContent == null) {
        break missingId;
      }

      id = R.id.etSenderPhone;
      TextInputEditText etSenderPhone = ViewBindings.findChildViewById(rootView, id);
      if (etSenderPhone == null) {
        break missingId;
      }

      id = R.id.etSubject;
      TextInputEditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.tilMessage;
      TextInputLayout tilMessage = ViewBindings.findChildViewById(rootView, id);
      if (tilMessage == null) {
        break missingId;
      }

      id = R.id.tilRecipient;
      TextInputLayout tilRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tilRecipient == null) {
        break missingId;
      }

      id = R.id.tilSenderPhone;
      TextInputLayout tilSenderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilSenderPhone == null) {
        break missingId;
      }

      id = R.id.tilSubject;
      TextInputLayout tilSubject = ViewBindings.findChildViewById(rootView, id);
      if (tilSubject == null) {
        break missingId;
      }

      id = R.id.tvCharCounter;
      TextView tvCharCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCounter == null) {
        break missingId;
      }

      id = R.id.tvNewMessageHeader;
      TextView tvNewMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessageHeader == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast is the only check on the root's
      // type.
      return new DialogNewMessageBinding((ConstraintLayout) rootView, actvReceiver, cardHeaderLabel,
          etMessageContent, etSenderPhone, etSubject, tilMessage, tilRecipient, tilSenderPhone,
          tilSubject, tvCharCounter, tvNewMessageHeader);
    }
    // Turns the numeric id into its resource name, so the message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
