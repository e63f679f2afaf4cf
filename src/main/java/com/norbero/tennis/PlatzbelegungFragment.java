/*
 * Hosts a PlatzbelegungViewModel in a ComposeView inflated from a layout and starts its loading
 * work. The constructor builds a lazy view model holder from store, factory and extras providers.
 * E, given the view, first reads the role, user id and names from shared preferences and reads the
 * club code. It then launches a profile sync with this fragment, sets the view model's state to
 * LoadingState, and launches jobs that load and observe data for that club and user. A relaunches
 * content loading only when a reload is flagged and the current state is a ContentState.
 */
package com.norbero.tennis;

import E0.l_2;

import F3.f_2;

import G1.w_2;

import O3.f0_2;
import O3.x_2;

import R3.J;

import Y3.a_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.V_2;

import b4.PlatzbelegungBinding;

import h2.StoreSupplier;

import java.text.SimpleDateFormat;
import java.util.Locale;

import M3.ProviderFunction;

import n.ClubCodeReader;

import o3.FactoryLambda;
import o3.LoadContentLambda;
import o3.LoadingState;
import o3.LoadSlotsLambda;
import o3.ContentState;
import o3.ObserveSlotsLambda;
import o3.PlatzbelegungViewModel;
import o3.ProfileSyncLambda;
import o3.ViewState;

import s3.c_2;

public final class PlatzbelegungFragment extends w_2 {
    public PlatzbelegungBinding binding;
    public String clubCode;
    /**
     * When true, the next call to A clears it and reloads content once.
     */
    public boolean reloadPending;
    public String userId;
    /**
     * Same default as the preference fallback in E, so the role is never null.
     */
    public String userRole = "GAST";
    public String firstName;
    public String lastName;
    public final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Weekday and month are abbreviated according to the device's default locale.
     */
    public final SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEE, dd. MMM yyyy", Locale.getDefault());
    /**
     * getValue on this holder returns the PlatzbelegungViewModel used by A, E and getViewModel.
     */
    public final l_2 viewModelLazy;

    public PlatzbelegungFragment() {
        FactoryLambda factoryProducer = new FactoryLambda(2, this);
        StoreSupplier ownerProducer = new StoreSupplier(14, this);
        // The store owner is resolved once and shared by the store and extras providers
        c_2 owner = a_2.G(new StoreSupplier(15, ownerProducer));
        f_2 viewModelClass = F3.w_2.a(PlatzbelegungViewModel.class);
        ProviderFunction storeProducer = new ProviderFunction(11, owner);
        ProviderFunction extrasProducer = new ProviderFunction(12, owner);
        // Store and extras come from the shared owner; the factory comes from FactoryLambda bound
        // to this fragment.
        viewModelLazy = new l_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void A() {
        this.G = true;
        if (this.reloadPending) {
            // The flag is cleared before the state check, so a non-content state also drops the
            // pending reload.
            this.reloadPending = false;
            PlatzbelegungViewModel viewModel = (PlatzbelegungViewModel) this.viewModelLazy.getValue();
            ViewState viewState = (ViewState) viewModel.stateFlow.getValue();
            // Only a ContentState is reloaded; LoadingState or any other state is left as it is.
            if (viewState instanceof ContentState) {
                x_2.q(V_2.j(viewModel), null, 0, new LoadContentLambda((ContentState) viewState, viewModel, null), 3);
            }
        }
    }

    @Override
    public final void E(View view) {
        SharedPreferences sharedPreferences = H().getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE);
        String role = sharedPreferences.getString("user_role", "GAST");
        // Each value falls back to the same default used in getString, so the fields stay
        // non-null.
        this.userRole = role != null ? role : "GAST";
        String storedUserId = sharedPreferences.getString("user_id", "unknown");
        this.userId = storedUserId != null ? storedUserId : "unknown";
        String first = sharedPreferences.getString("user_first_name", "");
        this.firstName = first == null ? "" : first;
        String last = sharedPreferences.getString("user_last_name", "");
        this.lastName = last != null ? last : "";
        this.clubCode = new ClubCodeReader(I(), 3).read();
        // The profile sync gets this fragment itself and is not stored, so nothing here cancels
        // it.
        x_2.q(V_2.h(l()), null, 0, new ProfileSyncLambda(this, null), 3);
        PlatzbelegungViewModel viewModel = getViewModel();
        // Passed as locals so the jobs receive the values just read from preferences and
        // ClubCodeReader.
        String clubCode = this.clubCode;
        String userId = this.userId;
        // Cancel a still running load before starting a new one
        f0_2 reloadJob = viewModel.reloadJob;
        if (reloadJob != null) {
            reloadJob.a(null);
        }
        J stateFlow = viewModel.stateFlow;
        // The state is set to LoadingState before the new load job is launched.
        stateFlow.j(null, LoadingState.INSTANCE);
        // The job is stored in reloadJob so the next call to E can cancel it; the observer
        // launched below is not stored.
        viewModel.reloadJob = x_2.q(V_2.j(viewModel), null, 0, new LoadSlotsLambda(viewModel, clubCode, userId, null), 3);
        x_2.q(V_2.j(viewModel), null, 0, new ObserveSlotsLambda(viewModel, clubCode, null), 3);
    }

    public final PlatzbelegungViewModel getViewModel() {
        return (PlatzbelegungViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the root must be a ComposeView, or the cast below
        // fails with ClassCastException.
        View rootView = inflater.inflate(R.layout.fragment_platzbelegung, container, false);
        if (rootView != null) {
            ComposeView composeView = (ComposeView) rootView;
            this.binding = new PlatzbelegungBinding(26, composeView, composeView);
            return composeView;
        }
        // A null inflation result fails fast with a NullPointerException naming rootView.
        throw new NullPointerException("rootView");
    }

    @Override
    public final void w() {
        this.G = true;
        // Dropping the binding releases the fragment's reference to the inflated ComposeView.
        this.binding = null;
    }
}
