/*
 * Binds the edit-trainer dialog, whose root is a ScrollView. It holds text fields for first name,
 * last name and phone, an age-group spinner, and ten number pickers, a start and an end one for
 * each weekday from Monday to Friday. inflate produces the layout's root, and bind resolves every
 * child by id in a fixed order, throwing NullPointerException that names the first missing view.
 * The pickers are bound only as views: their ranges, values and any start-before-end rule are not
 * set here.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbero.tennis.R;

public final class DialogEditTrainerBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the ConstraintLayout roots of the other bindings. getRoot
   * therefore returns a ScrollView, and bind requires the layout root to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhone;

  /**
   * Picker fields run alphabetically by day name, Friday first, with End before Start for each
   * day. Field and constructor order therefore do not follow the week.
   */
  @NonNull
  public final NumberPicker npFriEnd;

  @NonNull
  public final NumberPicker npFriStart;

  @NonNull
  public final NumberPicker npMonEnd;

  @NonNull
  public final NumberPicker npMonStart;

  @NonNull
  public final NumberPicker npThuEnd;

  @NonNull
  public final NumberPicker npThuStart;

  @NonNull
  public final NumberPicker npTueEnd;

  @NonNull
  public final NumberPicker npTueStart;

  @NonNull
  public final NumberPicker npWedEnd;

  @NonNull
  public final NumberPicker npWedStart;

  @NonNull
  public final Spinner spinnerAgeGroup;

  /**
   * Ten arguments share the type NumberPicker, so swapping two of them still compiles. bind passes
   * them in the same Friday-first, End-before-Start order the fields use.
   */
  private DialogEditTrainerBinding(@NonNull ScrollView rootView, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etPhone, @NonNull NumberPicker npFriEnd,
      @NonNull NumberPicker npFriStart, @NonNull NumberPicker npMonEnd,
      @NonNull NumberPicker npMonStart, @NonNull NumberPicker npThuEnd,
      @NonNull NumberPicker npThuStart, @NonNull NumberPicker npTueEnd,
      @NonNull NumberPicker npTueStart, @NonNull NumberPicker npWedEnd,
      @NonNull NumberPicker npWedStart, @NonNull Spinner spinnerAgeGroup) {
    this.rootView = rootView;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.npFriEnd = npFriEnd;
    this.npFriStart = npFriStart;
    this.npMonEnd = npMonEnd;
    this.npMonStart = npMonStart;
    this.npThuEnd = npThuEnd;
    this.npThuStart = npThuStart;
    this.npTueEnd = npTueEnd;
    this.npTueStart = npTueStart;
    this.npWedEnd = npWedEnd;
    this.npWedStart = npWedStart;
    this.spinnerAgeGroup = spinnerAgeGroup;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the scroll container without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the dialog's own ScrollView root instead of parent.
    // A given parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_edit_trainer, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTrainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow this order, so if etPhone and spinnerAgeGroup are both absent, the error
      // names etPhone, because it is checked earlier.
      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.npFriEnd;
      NumberPicker npFriEnd = ViewBindings.findChildViewById(rootView, id);
      if (npFriEnd == null) {
        break missingId;
      }

      id = R.id.npFriStart;
      NumberPicker npFriStart = ViewBindings.findChildViewById(rootView, id);
      if (npFriStart == null) {
        break missingId;
      }

      id = R.id.npMonEnd;
      NumberPicker npMonEnd = ViewBindings.findChildViewById(rootView, id);
      if (npMonEnd == null) {
        break missingId;
      }

      id = R.id.npMonStart;
      NumberPicker npMonStart = ViewBindings.findChildViewById(rootView, id);
      if (npMonStart == null) {
        break missingId;
      }

      id = R.id.npThuEnd;
      NumberPicker npThuEnd = ViewBindings.findChildViewById(rootView, id);
      if (npThuEnd == null) {
        break missingId;
      }

      id = R.id.npThuStart;
      NumberPicker npThuStart = ViewBindings.findChildViewById(rootView, id);
      if (npThuStart == null) {
        break missingId;
      }

      id = R.id.npTueEnd;
      NumberPicker npTueEnd = ViewBindings.findChildViewById(rootView, id);
      if (npTueEnd == null) {
        break missingId;
      }

      id = R.id.npTueStart;
      NumberPicker npTueStart = ViewBindings.findChildViewById(rootView, id);
      if (npTueStart == null) {
        break missingId;
      }

      id = R.id.npWedEnd;
      NumberPicker npWedEnd = ViewBindings.findChildViewById(rootView, id);
      if (npWedEnd == null) {
        break missingId;
      }

      id = R.id.npWedStart;
      NumberPicker npWedStart = ViewBindings.findChildViewById(rootView, id);
      if (npWedStart == null) {
        break missingId;
      }

      id = R.id.spinnerAgeGroup;
      Spinner spinnerAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAgeGroup == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root handed to bind is not a ScrollView.
      return new DialogEditTrainerBinding((ScrollView) rootView, etFirstName, etLastName, etPhone,
          npFriEnd, npFriStart, npMonEnd, npMonStart, npThuEnd, npThuStart, npTueEnd, npTueStart,
          npWedEnd, npWedStart, spinnerAgeGroup);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.norbero.tennis:id/npMonEnd" when that picker is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
