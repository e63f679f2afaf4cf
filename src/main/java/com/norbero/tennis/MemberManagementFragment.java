package com.norbero.tennis;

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
     * Starts empty, so a filter applied before members arrive shows nothing.
     */
    public List allMembers = EmptyCollection.INSTANCE;
    /**
     * The same list instance is refilled in place by filterMembers.
     */
    public final ArrayList filteredMembers = new ArrayList<>();
    public MemberAdapter memberAdapter;
    public final LazyViewModel viewModel;

    public MemberManagementFragment() {
        MemberManagementFactoryProducer factoryProducer = new MemberManagementFactoryProducer(1, this);
        OwnerProducer ownerProducer = new OwnerProducer(12, this);
        LazyValue owner = Extensions.lazy(new OwnerProducer(13, ownerProducer));
        this.viewModel = new LazyViewModel(Reflect.classRef(MemberManagementViewModel.class), new LazyOwnerProducer(9, owner), factoryProducer, new LazyOwnerProducer(10, owner));
    }

    /**
     * Case-insensitive substring match on first or last name. An empty query shows all members.
     * The query "ma" matches first name "Emma" or last name "Maier". A member matching both is
     * still added once, because the last name is only checked when the first name fails. str must
     * not be null.
     */
    public static final void filterMembers(MemberManagementFragment memberManagementFragment, String str) {
        ArrayList arrayList = memberManagementFragment.filteredMembers;
        arrayList.clear();
        if (str.length() == 0) {
            arrayList.addAll(memberManagementFragment.allMembers);
        } else {
            // Locale.ROOT keeps lowercasing independent of the device language, for example
            // Turkish dotted and dotless i.
            String lowerCase = str.toLowerCase(Locale.ROOT);
            Checks.requireExpression("toLowerCase(...)", lowerCase);
            for (Member member : (List<Member>) memberManagementFragment.allMembers) {
                String firstName = member.getFirstName();
                Locale locale = Locale.ROOT;
                String lowerCase2 = firstName.toLowerCase(locale);
                Checks.requireExpression("toLowerCase(...)", lowerCase2);
                if (Strings.contains(lowerCase2, lowerCase, false)) {
                    arrayList.add(member);
                } else {
                    String lowerCase3 = member.getLastName().toLowerCase(locale);
                    Checks.requireExpression("toLowerCase(...)", lowerCase3);
                    if (Strings.contains(lowerCase3, lowerCase, false)) {
                        arrayList.add(member);
                    }
                }
            }
        }
        RecyclerAdapter adapter = memberManagementFragment.memberAdapter;
        if (adapter != null) {
            // The adapter is told the whole list changed, since the list was rebuilt.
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
        MemberManagementBinding managementBinding2 = this.binding;
        Checks.requireNonNull(managementBinding2);
        MemberAdapter adapter = this.memberAdapter;
        if (adapter != null) {
            ((RecyclerView) managementBinding2.recyclerView).setAdapter(adapter);
            // The collector is launched before the loads are started.
            Launcher.launch(V_2.h(getViewLifecycleOwner()), null, 0, new CollectMembersTask(this, null), 3);
            // A missing user_club is passed on as an empty string.
            String string = requireActivity().getSharedPreferences("TennisAppPrefs", 0).getString("user_club", "");
            if (string == null) {
                string = "";
            }
            MemberManagementViewModel managementViewModel = (MemberManagementViewModel) this.viewModel.getValue();
            Launcher.launch(V_2.j(managementViewModel), null, 0, new LoadClubMembersTask(managementViewModel, string, null), 3);
            Launcher.launch(V_2.j(managementViewModel), null, 0, new LoadMemberDataTask(managementViewModel, null), 3);
            MemberManagementBinding managementBinding3 = this.binding;
            Checks.requireNonNull(managementBinding3);
            ((EditText) managementBinding3.filterInput).addTextChangedListener(new TextChangeWatcher(1, this));
            MemberManagementBinding managementBinding4 = this.binding;
            Checks.requireNonNull(managementBinding4);
            ((SwipeRefreshLayout) managementBinding4.swipeRefresh).setOnRefreshListener(new RefreshListener(this));
            return;
        }
        Checks.throwUninitialized("memberAdapter");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.requireParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.activity_member_management, viewGroup, false);
        int i = R.id.filterInput;
        EditText editText = (EditText) Extensions.findChildViewById(inflate, R.id.filterInput);
        if (editText != null) {
            i = R.id.listRecyclerView;
            RecyclerView recyclerView = (RecyclerView) Extensions.findChildViewById(inflate, R.id.listRecyclerView);
            if (recyclerView != null) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) inflate;
                // The root is the SwipeRefreshLayout itself. It fills both the root and the
                // refresh slot of the binding.
                if (((TextView) Extensions.findChildViewById(inflate, R.id.titleText)) != null) {
                    this.binding = new MemberManagementBinding(swipeRefreshLayout, editText, recyclerView, swipeRefreshLayout);
                    Checks.requireExpression("getRoot(...)", swipeRefreshLayout);
                    return swipeRefreshLayout;
                }
                // i moves to titleText only after that lookup fails, so the message still names
                // the missing view.
                i = R.id.titleText;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        // Clearing binding releases the views, which the fragment can outlive.
        this.binding = null;
    }
}
