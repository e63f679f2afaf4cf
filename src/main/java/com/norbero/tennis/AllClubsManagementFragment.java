/*
 * Shows a list of clubs in a RecyclerView. onCreateView inflates the layout, checks that the
 * recycler view and the title text exist and stores them in binding. onViewCreated then attaches a
 * layout manager and a ClubAdapter and launches LoadClubsTask on a scope taken from the view
 * lifecycle owner. binding is valid only between onCreateView and onDestroyView, and onViewCreated
 * relies on it being set.
 */
package com.norbero.tennis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.V_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ClubAdapter;
import app.LoadClubsTask;

import coroutines.Launcher;

import fragment.BaseFragment;

import internal.Checks;

import recycler.ClubsBinding;

import support.ContextHolder;

import util.Extensions;

public final class AllClubsManagementFragment extends BaseFragment {
    /**
     * Holds the root layout and the recycler view; set in onCreateView and cleared in
     * onDestroyView, so it is null whenever no view exists.
     */
    public ClubsBinding binding;
    public ContextHolder helper;
    public ClubAdapter adapter;

    @Override
    public final void onViewCreated(View view) {
        Checks.requireParameter("view", view);
        helper = new ContextHolder(requireContext(), 3);
        adapter = new ClubAdapter(this);
        ClubsBinding clubsBinding = binding;
        // Fails fast if onViewCreated runs without a binding, which happens only when onCreateView
        // did not build this fragment's layout.
        Checks.requireNonNull(clubsBinding);
        requireContext();
        clubsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        ClubsBinding adapterBinding = binding;
        Checks.requireNonNull(adapterBinding);
        ClubAdapter clubAdapter = adapter;
        if (clubAdapter != null) {
            adapterBinding.recyclerView.setAdapter(clubAdapter);
            // The load starts only once the adapter is attached to the recycler view.
            Launcher.launch(V_2.h(getViewLifecycleOwner()), null, 0, new LoadClubsTask(this, null), 3);
            return;
        }
        Checks.throwUninitialized("adapter");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.requireParameter("inflater", inflater);
        View rootView = inflater.inflate(R.layout.fragment_all_clubs_management, container, false);
        int missingId = R.id.clubsRecyclerView;
        RecyclerView recyclerView = (RecyclerView) Extensions.findChildViewById(rootView, R.id.clubsRecyclerView);
        if (recyclerView != null) {
            missingId = R.id.titleText;
            // The title text is only checked for presence; the binding keeps just the root and the
            // recycler view.
            if (((TextView) Extensions.findChildViewById(rootView, R.id.titleText)) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                this.binding = new ClubsBinding(constraintLayout, recyclerView);
                Checks.requireExpression("getRoot(...)", constraintLayout);
                return constraintLayout;
            }
        }
        // missingId always holds the id checked last, so the message names the first view missing
        // from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        // Dropping the binding keeps the fragment from holding views after its view hierarchy is
        // destroyed; the next onCreateView builds a new one.
        this.binding = null;
    }
}
