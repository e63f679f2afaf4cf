/*
 * Shows one court's bookings for one day in a Compose view and lets the day be moved.
 * onViewCreated reads the court number and club code from the arguments and the user's role, id
 * and names from the TennisAppPrefs preferences. It then sets selectedDate to today, starts
 * CollectCourtTask and asks CourtViewModel to loadBookings; shiftDate later moves selectedDate and
 * repeats that load. selectedDate is kept as a yyyy-MM-dd string, so every change passes through
 * isoDateFormat, and clubCode must be set by onViewCreated before either load.
 */
package com.norbero.tennis;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.V_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.CollectCourtTask;
import app.CourtFactoryProducer;
import app.CourtViewModel;
import app.DateText;
import app.FragmentContent;

import composable.ContentLambda;

import coroutines.Launcher;

import core.LazyValue;

import fragment.BaseFragment;

import functions.OwnerProducer;

import internal.Checks;
import internal.Reflect;

import producers.LazyOwnerProducer;

import util.Extensions;

import viewmodel.LazyViewModel;

public final class CourtFragment extends BaseFragment {
    public int courtNumber = 1;
    public String clubCode;

    public final LazyViewModel viewModel;

    /**
     * Empty until onViewCreated stores today's date; calling shiftDate on the empty string fails
     * to parse and changes nothing.
     */
    public String selectedDate = "";
    /**
     * Used both to parse and to format selectedDate, so the stored string round-trips through the
     * same pattern.
     */
    public final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public final SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEE, dd. MMM yyyy", Locale.getDefault());
    public boolean isAdmin;
    /**
     * Role string read from preferences; GAST is also the fallback when the preference is missing.
     */
    public String userRole = "GAST";
    public String userId;
    public String userFirstName;
    public String userLastName;

    public CourtFragment() {
        CourtFactoryProducer factoryProducer = new CourtFactoryProducer(this, 0);
        OwnerProducer ownerProducer = new OwnerProducer(6, this);
        LazyValue owner = Extensions.lazy(new OwnerProducer(7, ownerProducer));
        this.viewModel = new LazyViewModel(Reflect.classRef(CourtViewModel.class), new LazyOwnerProducer(3, owner), factoryProducer, new LazyOwnerProducer(4, owner));
    }

    public static final void shiftDate(CourtFragment fragment, int days) {
        Calendar calendar = Calendar.getInstance();
        DateFormat format = fragment.isoDateFormat;
        try {
            Date date = format.parse(fragment.selectedDate);
            if (date != null) {
                calendar.setTime(date);
                // Calendar.add normalises overflow, so days = 1 on the last day of a month lands
                // on the first of the next month, and days = -1 on the first day of a year lands
                // on the last day of the previous year.
                calendar.add(Calendar.DAY_OF_YEAR, days);
                fragment.selectedDate = format.format(calendar.getTime());
                CourtViewModel courtViewModel = fragment.getViewModel();
                String code = fragment.clubCode;
                if (code == null) {
                    Checks.throwUninitialized("clubCode");
                    throw null;
                }
                courtViewModel.loadBookings(fragment.courtNumber, code, fragment.selectedDate);
            }
        } catch (Exception e) {
            // an unparseable date leaves the selection unchanged
        }
    }

    public final int dpToPx(int dp) {
        // Scales by the display density and truncates toward zero: 10 dp at density 2.625 gives
        // 26.25, returned as 26.
        return (int) (((float) dp) * getResources().getDisplayMetrics().density);
    }

    public final CourtViewModel getViewModel() {
        return (CourtViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.requireParameter("inflater", inflater);
        ComposeView composeView = new ComposeView(requireContext(), null, 6);
        composeView.setContent(new ContentLambda(2138524977, new FragmentContent(0, this), true));
        return composeView;
    }

    @Override
    public final void onViewCreated(View view) {
        Checks.requireParameter("view", view);
        BaseBundle bundle = this.arguments;
        // Bundle.getInt returns 0 for a missing key, so the default of 1 applies only when there
        // are no arguments at all; arguments without court_number give court 0.
        this.courtNumber = bundle != null ? bundle.getInt("court_number") : 1;
        BaseBundle args = this.arguments;
        String argClubCode;
        // A missing club_code argument becomes the empty string, which the length check below
        // replaces with the stored club code.
        if (args == null || (argClubCode = args.getString("club_code")) == null) {
            argClubCode = "";
        }
        this.clubCode = argClubCode;
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE);
        String role = sharedPreferences.getString("user_role", "GAST");
        this.userRole = role != null ? role : "GAST";
        // Only the VORSTAND and ENTWICKLER roles count as admin; GAST and any other value do not.
        this.isAdmin = this.userRole.equals("VORSTAND") || Checks.areEqual(this.userRole, "ENTWICKLER");
        String storedUserId = sharedPreferences.getString("user_id", "unknown");
        this.userId = storedUserId == null ? "unknown" : storedUserId;
        String first = sharedPreferences.getString("user_first_name", "");
        if (first == null) {
            first = "";
        }
        this.userFirstName = first;
        String last = sharedPreferences.getString("user_last_name", "");
        this.userLastName = last == null ? "" : last;
        String currentCode = this.clubCode;
        if (currentCode == null) {
            Checks.throwUninitialized("clubCode");
            throw null;
        }
        // An empty code from the arguments falls back to the club_code preference, and to DEFAULT
        // if that preference is missing.
        if (currentCode.length() == 0) {
            String storedClubCode = sharedPreferences.getString("club_code", "DEFAULT");
            this.clubCode = storedClubCode == null ? "DEFAULT" : storedClubCode;
        }
        this.selectedDate = DateText.normalize(this.isoDateFormat.format(Calendar.getInstance().getTime()));
        // The collector is started before the first loadBookings call, and only after clubCode and
        // selectedDate have their final values for this view.
        Launcher.launch(V_2.h(getViewLifecycleOwner()), null, 0, new CollectCourtTask(this, null), 3);
        CourtViewModel courtViewModel = getViewModel();
        String code = this.clubCode;
        if (code != null) {
            courtViewModel.loadBookings(this.courtNumber, code, this.selectedDate);
        } else {
            Checks.throwUninitialized("clubCode");
            throw null;
        }
    }
}
