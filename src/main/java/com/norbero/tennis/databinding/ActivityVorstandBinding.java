/*
 * Binds the club administration screen layout. It exposes its setting and navigation buttons, two
 * cards, the logo, three text views, the root constraint layout and a nested binding for the
 * bottom navigation bar. inflate inflates the layout and passes its root to bind, which looks up
 * each required child in a fixed order, stops at the first one that is missing and throws with
 * that view's resource name. The bottom bar is first found as a plain View and then handed to
 * LayoutBottomNavBinding.bind, so its children are resolved there rather than here. All fields are
 * final and set once by the private constructor.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbero.tennis.R;

public final class ActivityVorstandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAllClubsList;

  @NonNull
  public final Button btnBilling;

  @NonNull
  public final Button btnEditClub;

  @NonNull
  public final Button btnMemberList;

  @NonNull
  public final Button btnSetBankTransferLink;

  @NonNull
  public final Button btnSetClosingHour;

  @NonNull
  public final Button btnSetClubKey;

  @NonNull
  public final Button btnSetCourtCount;

  @NonNull
  public final Button btnSetOpeningHour;

  @NonNull
  public final Button btnSetPaymentLink;

  @NonNull
  public final Button btnSetSeason;

  @NonNull
  public final Button btnSetSlotDuration;

  @NonNull
  public final Button btnSetSlotPrice;

  @NonNull
  public final Button btnUserManagement;

  @NonNull
  public final CardView cardAdmin;

  @NonNull
  public final CardView cardClubMain;

  @NonNull
  public final ImageView ivClubLogo;

  /**
   * Holds the nested binding for the bottom bar rather than the bar's view, so the bar's children
   * are reached through this field's own members.
   */
  @NonNull
  public final LayoutBottomNavBinding layoutBottomNav;

  /**
   * Points at the same object as rootView, because bind assigns both from a cast of the one view
   * it was given.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvClubCodeDisplay;

  @NonNull
  public final TextView tvClubNameDisplay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores its arguments. Instances come from bind, which has already checked that none of
   * the looked-up views is null.
   */
  private ActivityVorstandBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAllClubsList, @NonNull Button btnBilling, @NonNull Button btnEditClub,
      @NonNull Button btnMemberList, @NonNull Button btnSetBankTransferLink,
      @NonNull Button btnSetClosingHour, @NonNull Button btnSetClubKey,
      @NonNull Button btnSetCourtCount, @NonNull Button btnSetOpeningHour,
      @NonNull Button btnSetPaymentLink, @NonNull Button btnSetSeason,
      @NonNull Button btnSetSlotDuration, @NonNull Button btnSetSlotPrice,
      @NonNull Button btnUserManagement, @NonNull CardView cardAdmin,
      @NonNull CardView cardClubMain, @NonNull ImageView ivClubLogo,
      @NonNull LayoutBottomNavBinding layoutBottomNav, @NonNull ConstraintLayout main,
      @NonNull TextView tvClubCodeDisplay, @NonNull TextView tvClubNameDisplay,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAllClubsList = btnAllClubsList;
    this.btnBilling = btnBilling;
    this.btnEditClub = btnEditClub;
    this.btnMemberList = btnMemberList;
    this.btnSetBankTransferLink = btnSetBankTransferLink;
    this.btnSetClosingHour = btnSetClosingHour;
    this.btnSetClubKey = btnSetClubKey;
    this.btnSetCourtCount = btnSetCourtCount;
    this.btnSetOpeningHour = btnSetOpeningHour;
    this.btnSetPaymentLink = btnSetPaymentLink;
    this.btnSetSeason = btnSetSeason;
    this.btnSetSlotDuration = btnSetSlotDuration;
    this.btnSetSlotPrice = btnSetSlotPrice;
    this.btnUserManagement = btnUserManagement;
    this.cardAdmin = cardAdmin;
    this.cardClubMain = cardClubMain;
    this.ivClubLogo = ivClubLogo;
    this.layoutBottomNav = layoutBottomNav;
    this.main = main;
    this.tvClubCodeDisplay = tvClubCodeDisplay;
    this.tvClubNameDisplay = tvClubNameDisplay;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view bind was given, not any parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVorstandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVorstandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent. The
    // optional parent still supplies layout parameters, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_vorstand, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVorstandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the exception names the
      // first one reached. For example, a missing btnBilling is reported before a missing tvTitle.
      id = R.id.btnAllClubsList;
      Button btnAllClubsList = ViewBindings.findChildViewById(rootView, id);
      if (btnAllClubsList == null) {
        break missingId;
      }

      id = R.id.btnBilling;
      Button btnBilling = ViewBindings.findChildViewById(rootView, id);
      if (btnBilling == null) {
        break missingId;
      }

      id = R.id.btnEditClub;
      Button btnEditClub = ViewBindings.findChildViewById(rootView, id);
      if (btnEditClub == null) {
        break missingId;
      }

      id = R.id.btnMemberList;
      Button btnMemberList = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberList == null) {
        break missingId;
      }

      id = R.id.btnSetBankTransferLink;
      Button btnSetBankTransferLink = ViewBindings.findChildViewById(rootView, id);
      if (btnSetBankTransferLink == null) {
        break missingId;
      }

      id = R.id.btnSetClosingHour;
      Button btnSetClosingHour = ViewBindings.findChildViewById(rootView, id);
      if (btnSetClosingHour == null) {
        break missingId;
      }

      id = R.id.btnSetClubKey;
      Button btnSetClubKey = ViewBindings.findChildViewById(rootView, id);
      if (btnSetClubKey == null) {
        break missingId;
      }

      id = R.id.btnSetCourtCount;
      Button btnSetCourtCount = ViewBindings.findChildViewById(rootView, id);
      if (btnSetCourtCount == null) {
        break missingId;
      }

      id = R.id.btnSetOpeningHour;
      Button btnSetOpeningHour = ViewBindings.findChildViewById(rootView, id);
      if (btnSetOpeningHour == null) {
        break missingId;
      }

      id = R.id.btnSetPaymentLink;
      Button btnSetPaymentLink = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPaymentLink == null) {
        break missingId;
      }

      id = R.id.btnSetSeason;
      Button btnSetSeason = ViewBindings.findChildViewById(rootView, id);
      if (btnSetSeason == null) {
        break missingId;
      }

      id = R.id.btnSetSlotDuration;
      Button btnSetSlotDuration = ViewBindings.findChildViewById(rootView, id);
      if (btnSetSlotDuration == null) {
        break missingId;
      }

      id = R.id.btnSetSlotPrice;
      Button btnSetSlotPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnSetSlotPrice == null) {
        break missingId;
      }

      id = R.id.btnUserManagement;
      Button btnUserManagement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserManagement == null) {
        break missingId;
      }

      id = R.id.cardAdmin;
      CardView cardAdmin = ViewBindings.findChildViewById(rootView, id);
      if (cardAdmin == null) {
        break missingId;
      }

      id = R.id.cardClubMain;
      CardView cardClubMain = ViewBindings.findChildViewById(rootView, id);
      if (cardClubMain == null) {
        break missingId;
      }

      id = R.id.ivClubLogo;
      ImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = R.id.layoutBottomNav;
      // Looked up as a plain View, because its only use is as input to the nested binding's bind
      // call below.
      View layoutBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNav == null) {
        break missingId;
      }
      // Any exception LayoutBottomNavBinding.bind throws leaves this method unchanged. A failure
      // can therefore surface here even though the bar view itself was found.
      LayoutBottomNavBinding binding_layoutBottomNav = LayoutBottomNavBinding.bind(layoutBottomNav);

      // main needs no lookup because it is the root view itself. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before the remaining text views are
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvClubCodeDisplay;
      TextView tvClubCodeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvClubCodeDisplay == null) {
        break missingId;
      }

      id = R.id.tvClubNameDisplay;
      TextView tvClubNameDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNameDisplay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast a second time here for the
      // private root field, so it and main end up the same object.
      return new ActivityVorstandBinding((ConstraintLayout) rootView, btnAllClubsList, btnBilling,
          btnEditClub, btnMemberList, btnSetBankTransferLink, btnSetClosingHour, btnSetClubKey,
          btnSetCourtCount, btnSetOpeningHour, btnSetPaymentLink, btnSetSeason, btnSetSlotDuration,
          btnSetSlotPrice, btnUserManagement, cardAdmin, cardClubMain, ivClubLogo,
          binding_layoutBottomNav, main, tvClubCodeDisplay, tvClubNameDisplay, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
