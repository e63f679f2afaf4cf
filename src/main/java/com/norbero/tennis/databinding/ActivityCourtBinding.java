/*
 * Connects the activity_court layout to typed fields: day-navigation and date-picker buttons, slot
 * containers inside a scroll view, a swipe-refresh wrapper, a time indicator with its label, and
 * title and date texts. inflate builds the tree and delegates to bind. bind resolves twelve child
 * views by ID in a fixed order and fails on the first one that is absent. The field main is not
 * looked up; it is the root itself, so main and getRoot() return the same object.
 */
package com.norbero.tennis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbero.tennis.R;

public final class ActivityCourtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnNextDay;

  @NonNull
  public final Button btnPickDate;

  @NonNull
  public final ImageButton btnPrevDay;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutSlotsContainer;

  /**
   * The same object as rootView: bind assigns it from the root by cast rather than by search, so
   * it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scrollViewSlots;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout timeIndicator;

  @NonNull
  public final TextView tvIndicatorLabel;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances. The parameter order must match the call in bind
   * exactly, because many arguments share a type and a swap would still compile.
   */
  private ActivityCourtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnNextDay, @NonNull Button btnPickDate, @NonNull ImageButton btnPrevDay,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout layoutDate,
      @NonNull LinearLayout layoutSlotsContainer, @NonNull ConstraintLayout main,
      @NonNull ScrollView scrollViewSlots, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout timeIndicator, @NonNull TextView tvIndicatorLabel,
      @NonNull TextView tvSelectedDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNextDay = btnNextDay;
    this.btnPickDate = btnPickDate;
    this.btnPrevDay = btnPrevDay;
    this.headerContainer = headerContainer;
    this.layoutDate = layoutDate;
    this.layoutSlotsContainer = layoutSlotsContainer;
    this.main = main;
    this.scrollViewSlots = scrollViewSlots;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.timeIndicator = timeIndicator;
    this.tvIndicatorLabel = tvIndicatorLabel;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and the view is never attached here, so bind
    // sees the inflated root. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_court, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourtBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break carries the first missing view's ID. For
    // example, if btnPickDate and tvTitle are both absent, only btnPickDate is named, because it
    // is checked second and tvTitle last.
    missingId: {
      id = R.id.btnNextDay;
      ImageButton btnNextDay = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDay == null) {
        break missingId;
      }

      id = R.id.btnPickDate;
      Button btnPickDate = ViewBindings.findChildViewById(rootView, id);
      if (btnPickDate == null) {
        break missingId;
      }

      id = R.id.btnPrevDay;
      ImageButton btnPrevDay = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevDay == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutSlotsContainer;
      LinearLayout layoutSlotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlotsContainer == null) {
        break missingId;
      }

      // There is no null check here because the view is the root itself. This step can only fail
      // through the cast, which throws a ClassCastException when the root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollViewSlots;
      ScrollView scrollViewSlots = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSlots == null) {
        break missingId;
      }

      // The refresh wrapper is found by ID like any other child, so its position in the tree
      // relative to scrollViewSlots does not affect binding.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.timeIndicator;
      LinearLayout timeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeIndicator == null) {
        break missingId;
      }

      id = R.id.tvIndicatorLabel;
      TextView tvIndicatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectedDate;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView while main holds the same instance, so both
      // constructor arguments refer to one view.
      return new ActivityCourtBinding((ConstraintLayout) rootView, btnNextDay, btnPickDate,
          btnPrevDay, headerContainer, layoutDate, layoutSlotsContainer, main, scrollViewSlots,
          swipeRefreshLayout, timeIndicator, tvIndicatorLabel, tvSelectedDate, tvTitle);
    }
    // Reached only through a break, with id naming the view that was not found. The full resource
    // name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
