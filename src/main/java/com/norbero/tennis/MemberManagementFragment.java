/*
 * Shows a club's members in a filterable, pull-to-refresh list backed by a
 * MemberManagementViewModel. onCreateView builds the binding around a SwipeRefreshLayout root.
 * onViewCreated attaches a MemberAdapter, starts CollectMembersTask on the view lifecycle,
 * launches LoadClubMembersTask for the stored user_club and LoadMemberDataTask on the view model's
 * scope, then wires the filter input and the refresh listener. filterMembers rebuilds
 * filteredMembers from allMembers and notifies the adapter, so filteredMembers holds the subset of
 * allMembers that matched the last query.
 */
package com.norbero.tennis;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.V_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.CollectMembersTask;
import app.LoadClubMembersTask;
import app.LoadMemberDataTask;
import app.MemberAdapter;
import app.MemberManagementFactoryProducer;
import app.MemberManagementViewModel;

import coroutines.Launcher;

import core.LazyValue;

import databinding.MemberManagementBinding;

import fragment.BaseFragment;
import fragment.RefreshListener;

import functions.OwnerProducer;

import internal.Checks;
import internal.Reflect;

import producers.LazyOwnerProducer;

import recycler.RecyclerAdapter;

import stdlib.EmptyCollection;

import support.TextChangeWatcher;

import text.Strings;

import util.Extensions;

import viewmodel.LazyViewModel;

public final class MemberManagementFragment extends BaseFragment {
    public MemberManagementBinding binding;
    /**
     * Starts empty, so an empty query before any load copies no members.
     */
    public List allMembers = EmptyCollection.INSTANCE;
    /**
     * Final and refilled in place by filterMembers, so any holder of this list sees each new
     * result.
     */
    public final ArrayList filteredMembers = new ArrayList<>();
    public MemberAdapter memberAdapter;
    public final LazyViewModel viewModel;

    public MemberManagementFragment() {
        MemberManagementFactoryProducer factoryProducer = new MemberManagementFactoryProducer(1, this);
        OwnerProducer ownerProducer = new OwnerProducer(12, this);
        LazyValue owner = Extensions.lazy(new OwnerProducer(13, ownerProducer));
        // The view model is only created on first getValue, which in this class happens in
        // onViewCreated.
        this.viewModel = new LazyViewModel(Reflect.classRef(MemberManagementViewModel.class), new LazyOwnerProducer(9, owner), factoryProducer, new LazyOwnerProducer(10, owner));
    }

    /**
     * Case-insensitive substring match on first or last name. An empty query shows all members.
     * The query "ma" matches first name "Emma" or last name "Maier". A member matching both is
     * still added once, because the last name is only checked when the first name fails. query
     * must not be null.
     */
    public static final void filterMembers(MemberManagementFragment memberManagementFragment, String query) {
        ArrayList filtered = memberManagementFragment.filteredMembers;
        // Cleared first so each call replaces the previous result instead of appending to it.
        filtered.clear();
        if (query.length() == 0) {
            filtered.addAll(memberManagementFragment.allMembers);
        } else {
            // Locale.ROOT keeps case folding independent of the device locale; under a Turkish
            // locale, for example, "I" would lower to a dotless "ı" and miss matches.
            String lowerQuery = query.toLowerCase(Locale.ROOT);
            Checks.requireExpression("toLowerCase(...)", lowerQuery);
            for (Member member : (List<Member>) memberManagementFragment.allMembers) {
                String lowerFirstName = member.getFirstName().toLowerCase(Locale.ROOT);
                Checks.requireExpression("toLowerCase(...)", lowerFirstName);
                // Both strings are already lower-cased, so the comparison needs no further case
                // handling.
                if (Strings.contains(lowerFirstName, lowerQuery, false)) {
                    filtered.add(member);
                } else {
                    String lowerLastName = member.getLastName().toLowerCase(Locale.ROOT);
                    Checks.requireExpression("toLowerCase(...)", lowerLastName);
                    if (Strings.contains(lowerLastName, lowerQuery, false)) {
                        filtered.add(member);
                    }
                }
            }
        }
        RecyclerAdapter adapter = memberManagementFragment.memberAdapter;
        if (adapter != null) {
            // The whole list is reported as changed, since any number of rows may have come or
            // gone. memberAdapter is created in onViewCreated, so filtering before that ends in
            // throwUninitialized.
            adapter.observers.notifyChanged();
        } else {
            Checks.throwUninitialized("memberAdapter");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view) {
        Checks.requireParameter("view", view);
        this.memberAdapter = new MemberAdapter(1, this);
        MemberManagementBinding managementBinding = this.binding;
        Checks.requireNonNull(managementBinding);
        requireContext();
        ((RecyclerView) managementBinding.recyclerView).setLayoutManager(new LinearLayoutManager(1));
        MemberManagementBinding adapterBinding = this.binding;
        Checks.requireNonNull(adapterBinding);
        MemberAdapter adapter = this.memberAdapter;
        if (adapter != null) {
            ((RecyclerView) adapterBinding.recyclerView).setAdapter(adapter);
            // The collector is tied to the view lifecycle, while the two loads below run on the
            // view model's scope.
            Launcher.launch(V_2.h(getViewLifecycleOwner()), null, 0, new CollectMembersTask(this, null), 3);
            // A missing user_club preference becomes the empty string, which is passed to
            // LoadClubMembersTask unchanged.
            String userClub = requireActivity().getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE).getString("user_club", "");
            if (userClub == null) {
                userClub = "";
            }
            MemberManagementViewModel managementViewModel = (MemberManagementViewModel) this.viewModel.getValue();
            Launcher.launch(V_2.j(managementViewModel), null, 0, new LoadClubMembersTask(managementViewModel, userClub, null), 3);
            Launcher.launch(V_2.j(managementViewModel), null, 0, new LoadMemberDataTask(managementViewModel, null), 3);
            MemberManagementBinding filterBinding = this.binding;
            Checks.requireNonNull(filterBinding);
            ((EditText) filterBinding.filterInput).addTextChangedListener(new TextChangeWatcher(1, this));
            MemberManagementBinding refreshBinding = this.binding;
            Checks.requireNonNull(refreshBinding);
            ((SwipeRefreshLayout) refreshBinding.swipeRefresh).setOnRefreshListener(new RefreshListener(this));
            return;
        }
        Checks.throwUninitialized("memberAdapter");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.requireParameter("inflater", inflater);
        View rootView = inflater.inflate(R.layout.activity_member_management, container, false);
        int missingId = R.id.filterInput;
        EditText filterInput = (EditText) Extensions.findChildViewById(rootView, R.id.filterInput);
        if (filterInput != null) {
            missingId = R.id.listRecyclerView;
            RecyclerView recyclerView = (RecyclerView) Extensions.findChildViewById(rootView, R.id.listRecyclerView);
            if (recyclerView != null) {
                // The inflated root itself is the SwipeRefreshLayout, and it is passed to the
                // binding twice.
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
                // titleText must exist but is not kept in the binding.
                if (((TextView) Extensions.findChildViewById(rootView, R.id.titleText)) != null) {
                    this.binding = new MemberManagementBinding(swipeRefreshLayout, filterInput, recyclerView, swipeRefreshLayout);
                    Checks.requireExpression("getRoot(...)", swipeRefreshLayout);
                    return swipeRefreshLayout;
                }
                // missingId moves to titleText only after that lookup fails, so the message still
                // names the missing view.
                missingId = R.id.titleText;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        // Clearing the binding drops references to destroyed views; the next onCreateView builds a
        // new one.
        this.binding = null;
    }
}
