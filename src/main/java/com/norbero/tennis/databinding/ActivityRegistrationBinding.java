/*
 * Builds a typed holder for the views of the activity_registration layout so the registration
 * screen can read its text fields, club search box and finish button through named fields. inflate
 * creates the layout and hands the root to bind; bind resolves every view by id in a fixed order
 * and passes them all to the private constructor. Every view is required: the first one not found
 * makes bind throw a NullPointerException with its resource name. The holder keeps plain
 * references and no other state, so reading or changing what the fields show is up to the caller.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbero.tennis.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Root of the layout, kept for getRoot. It is not looked up by id; bind casts the passed view to
   * ConstraintLayout, so any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AutoCompleteTextView, so callers can attach an adapter for suggestions directly without
   * casting.
   */
  @NonNull
  public final AutoCompleteTextView actvClubSearch;

  /**
   * The button is final like every field here; a click listener must be set on this instance after
   * bind returns.
   */
  @NonNull
  public final Button btnFinishRegistration;

  /**
   * cardPersonalInfo, cardVorstandSection and layoutClubSection are all typed CardView, so the
   * field name prefix says nothing about the class that bind requires.
   */
  @NonNull
  public final CardView cardPersonalInfo;

  @NonNull
  public final CardView cardVorstandSection;

  /**
   * The EditText fields from here down are all required. bind needs each of them to exist in the
   * layout even if the screen shows only some sections at a time. Lookup by id does not depend on
   * visibility, so a hidden view is still found.
   */
  @NonNull
  public final EditText etClubKey;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etNewClubFirstName;

  @NonNull
  public final EditText etNewClubLastName;

  @NonNull
  public final EditText etNewClubMasterKey;

  @NonNull
  public final EditText etNewClubMemberKey;

  @NonNull
  public final EditText etNewClubName;

  @NonNull
  public final EditText etPersonalId;

  /**
   * Declared as CardView despite its name; if the layout used a plain layout class for this id,
   * bind would fail with a ClassCastException at the lookup.
   */
  @NonNull
  public final CardView layoutClubSection;

  /**
   * The LinearLayout containers from here down are held so callers can reach whole groups of
   * fields, for example to show or hide them as one.
   */
  @NonNull
  public final LinearLayout llClubFields;

  @NonNull
  public final LinearLayout llClubInfoUpper;

  @NonNull
  public final LinearLayout llNewClubFields;

  @NonNull
  public final LinearLayout llPersonalInfo;

  @NonNull
  public final LinearLayout llRegistrationContainer;

  @NonNull
  public final LinearLayout llVorstandFields;

  /**
   * Scroll container of the form; it is required like every other view, although callers may never
   * touch it.
   */
  @NonNull
  public final ScrollView scrollViewRegistration;

  /**
   * The text views from here down are labels and headers; they take part in the same
   * all-or-nothing lookup as the inputs.
   */
  @NonNull
  public final TextView tvClubSectionHeader;

  @NonNull
  public final TextView tvMandatoryNote;

  @NonNull
  public final TextView tvNewClubHeader;

  @NonNull
  public final TextView tvPersonalInfoHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a holder exists only after bind has found every view. The parameter order matches
   * the single call at the end of bind, and many of the parameters share a type, so reordering
   * either side silently swaps views without any compile error.
   */
  private ActivityRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvClubSearch, @NonNull Button btnFinishRegistration,
      @NonNull CardView cardPersonalInfo, @NonNull CardView cardVorstandSection,
      @NonNull EditText etClubKey, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etNewClubFirstName, @NonNull EditText etNewClubLastName,
      @NonNull EditText etNewClubMasterKey, @NonNull EditText etNewClubMemberKey,
      @NonNull EditText etNewClubName, @NonNull EditText etPersonalId,
      @NonNull CardView layoutClubSection, @NonNull LinearLayout llClubFields,
      @NonNull LinearLayout llClubInfoUpper, @NonNull LinearLayout llNewClubFields,
      @NonNull LinearLayout llPersonalInfo, @NonNull LinearLayout llRegistrationContainer,
      @NonNull LinearLayout llVorstandFields, @NonNull ScrollView scrollViewRegistration,
      @NonNull TextView tvClubSectionHeader, @NonNull TextView tvMandatoryNote,
      @NonNull TextView tvNewClubHeader, @NonNull TextView tvPersonalInfoHeader,
      @NonNull TextView tvTitle) {
    // Assignments only; nothing is validated here, because bind has already checked each reference
    // for null.
    this.rootView = rootView;
    this.actvClubSearch = actvClubSearch;
    this.btnFinishRegistration = btnFinishRegistration;
    this.cardPersonalInfo = cardPersonalInfo;
    this.cardVorstandSection = cardVorstandSection;
    this.etClubKey = etClubKey;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etNewClubFirstName = etNewClubFirstName;
    this.etNewClubLastName = etNewClubLastName;
    this.etNewClubMasterKey = etNewClubMasterKey;
    this.etNewClubMemberKey = etNewClubMemberKey;
    this.etNewClubName = etNewClubName;
    this.etPersonalId = etPersonalId;
    this.layoutClubSection = layoutClubSection;
    this.llClubFields = llClubFields;
    this.llClubInfoUpper = llClubInfoUpper;
    this.llNewClubFields = llNewClubFields;
    this.llPersonalInfo = llPersonalInfo;
    this.llRegistrationContainer = llRegistrationContainer;
    this.llVorstandFields = llVorstandFields;
    this.scrollViewRegistration = scrollViewRegistration;
    this.tvClubSectionHeader = tvClubSectionHeader;
    this.tvMandatoryNote = tvMandatoryNote;
    this.tvNewClubHeader = tvNewClubHeader;
    this.tvPersonalInfoHeader = tvPersonalInfoHeader;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root that was given to bind, unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point. Passing the parent lets the inflater build the root's
    // layout params from it, and adding the view is done separately below.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same required-view checks apply to a freshly inflated
    // layout and to any view passed to bind directly.
    return bind(root);
  }

  /**
   * Every lookup searches only below rootView. A view that sits under another root, such as a
   * dialog, is never found, and bind throws for it.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets each failed check break out with id still naming the view just
    // searched for. The only normal way out of the block is the return at its end.
    missingId: {
      id = R.id.actvClubSearch;
      // The generic lookup result is cast to AutoCompleteTextView at this assignment; a different
      // widget with this id throws ClassCastException instead of reaching the null check.
      AutoCompleteTextView actvClubSearch = ViewBindings.findChildViewById(rootView, id);
      if (actvClubSearch == null) {
        break missingId;
      }

      id = R.id.btnFinishRegistration;
      Button btnFinishRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishRegistration == null) {
        break missingId;
      }

      id = R.id.cardPersonalInfo;
      CardView cardPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardPersonalInfo == null) {
        break missingId;
      }

      id = R.id.cardVorstandSection;
      CardView cardVorstandSection = ViewBindings.findChildViewById(rootView, id);
      if (cardVorstandSection == null) {
        break missingId;
      }

      // Lookups follow the order in which the fields are declared. That order decides which id is
      // reported when more than one view is absent.
      id = R.id.etClubKey;
      EditText etClubKey = ViewBindings.findChildViewById(rootView, id);
      if (etClubKey == null) {
        break missingId;
      }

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

      id = R.id.etNewClubFirstName;
      EditText etNewClubFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etNewClubFirstName == null) {
        break missingId;
      }

      id = R.id.etNewClubLastName;
      EditText etNewClubLastName = ViewBindings.findChildViewById(rootView, id);
      if (etNewClubLastName == null) {
        break missingId;
      }

      id = R.id.etNewClubMasterKey;
      EditText etNewClubMasterKey = ViewBindings.findChildViewById(rootView, id);
      if (etNewClubMasterKey == null) {
        break missingId;
      }

      id = R.id.etNewClubMemberKey;
      EditText etNewClubMemberKey = ViewBindings.findChildViewById(rootView, id);
      if (etNewClubMemberKey == null) {
        break missingId;
      }

      id = R.id.etNewClubName;
      EditText etNewClubName = ViewBindings.findChildViewById(rootView, id);
      if (etNewClubName == null) {
        break missingId;
      }

      id = R.id.etPersonalId;
      EditText etPersonalId = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalId == null) {
        break missingId;
      }

      // Requires a CardView at this id. The llClubFields lookup that follows is a separate id and
      // does not depend on this card being found first, only on the order of the checks.
      id = R.id.layoutClubSection;
      CardView layoutClubSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutClubSection == null) {
        break missingId;
      }

      id = R.id.llClubFields;
      LinearLayout llClubFields = ViewBindings.findChildViewById(rootView, id);
      if (llClubFields == null) {
        break missingId;
      }

      id = R.id.llClubInfoUpper;
      LinearLayout llClubInfoUpper = ViewBindings.findChildViewById(rootView, id);
      if (llClubInfoUpper == null) {
        break missingId;
      }

      id = R.id.llNewClubFields;
      LinearLayout llNewClubFields = ViewBindings.findChildViewById(rootView, id);
      if (llNewClubFields == null) {
        break missingId;
      }

      id = R.id.llPersonalInfo;
      LinearLayout llPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfo == null) {
        break missingId;
      }

      id = R.id.llRegistrationContainer;
      LinearLayout llRegistrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRegistrationContainer == null) {
        break missingId;
      }

      id = R.id.llVorstandFields;
      LinearLayout llVorstandFields = ViewBindings.findChildViewById(rootView, id);
      if (llVorstandFields == null) {
        break missingId;
      }

      // From here on the checks cover the scroll container and the text views; a layout that drops
      // any of them fails even though none takes input.
      id = R.id.scrollViewRegistration;
      ScrollView scrollViewRegistration = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewRegistration == null) {
        break missingId;
      }

      id = R.id.tvClubSectionHeader;
      TextView tvClubSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvClubSectionHeader == null) {
        break missingId;
      }

      id = R.id.tvMandatoryNote;
      TextView tvMandatoryNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatoryNote == null) {
        break missingId;
      }

      id = R.id.tvNewClubHeader;
      TextView tvNewClubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNewClubHeader == null) {
        break missingId;
      }

      id = R.id.tvPersonalInfoHeader;
      TextView tvPersonalInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded, so every argument is non-null. The cast of
      // rootView is the last point where bind can fail.
      return new ActivityRegistrationBinding((ConstraintLayout) rootView, actvClubSearch,
          btnFinishRegistration, cardPersonalInfo, cardVorstandSection, etClubKey, etFirstName,
          etLastName, etNewClubFirstName, etNewClubLastName, etNewClubMasterKey,
          etNewClubMemberKey, etNewClubName, etPersonalId, layoutClubSection, llClubFields,
          llClubInfoUpper, llNewClubFields, llPersonalInfo, llRegistrationContainer,
          llVorstandFields, scrollViewRegistration, tvClubSectionHeader, tvMandatoryNote,
          tvNewClubHeader, tvPersonalInfoHeader, tvTitle);
    }
    // Example: if the layout lacks etNewClubMasterKey but has everything before it, id equals
    // R.id.etNewClubMasterKey here and the message ends with that id's full resource name in
    // package:id/etNewClubMasterKey form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null result, so callers never receive a
    // holder with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
