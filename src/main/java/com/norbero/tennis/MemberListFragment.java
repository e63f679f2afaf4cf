/*
 * Shows a club's member list and, depending on the stored role, up to two action buttons.
 * onCreateView inflates the layout, requires five views to exist and keeps four of them in
 * binding. onViewCreated then picks the club name from the arguments or the preferences, sets the
 * title, attaches a MemberAdapter, decides button visibility from the role, wires both buttons and
 * calls loadMembers. binding is only valid between onCreateView and onDestroyView, and every
 * access in onViewCreated assumes it was set.
 */
package com.norbero.tennis;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.V_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.LoadMembersTask;
import app.MemberAdapter;
import app.MemberClickListener;

import coroutines.Launcher;

import databinding.MemberListBinding;

import format.StringJoin;

import fragment.BaseFragment;

import internal.Checks;

import support.ContextHolder;

import text.Strings;

import util.Extensions;

public final class MemberListFragment extends BaseFragment {
    public MemberListBinding binding;
    public MemberAdapter memberAdapter;
    /**
     * Final, so its contents may change but the list instance never does.
     */
    public final ArrayList members = new ArrayList<>();
    public String clubName;
    /**
     * True only for the ENTWICKLER role; set in onViewCreated and used there for both buttons.
     */
    public boolean isDeveloper = false;
    public ContextHolder helper;

    @Override
    public final void onViewCreated(View view) {
        Checks.requireParameter("view", view);
        this.helper = new ContextHolder(requireContext(), 3);
        Context context = requireActivity();
        // Preferences come from the activity's TennisAppPrefs file, the same one the other screens
        // read.
        SharedPreferences sharedPreferences = context.getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE);
        String userRole = sharedPreferences.getString("user_role", "GAST");
        // Only ENTWICKLER counts as developer here; VORSTAND gets the add button below but not
        // this flag.
        this.isDeveloper = Checks.areEqual(userRole, "ENTWICKLER");
        BaseBundle args = this.arguments;
        String resolvedClubName;
        // The target_club_name argument wins; without it the user_club preference is used, and
        // with neither the name stays null.
        if (args == null || (resolvedClubName = args.getString("target_club_name")) == null) {
            resolvedClubName = sharedPreferences.getString("user_club", null);
        }
        this.clubName = resolvedClubName;
        // With a null name the title keeps its layout text. Otherwise the name is trimmed, so "
        // Club A " becomes "Mitglieder - Club A".
        if (resolvedClubName != null) {
            MemberListBinding titleBinding = this.binding;
            Checks.requireNonNull(titleBinding);
            String name = this.clubName;
            String title = StringJoin.concat("Mitglieder - ", name != null ? Strings.trim(name).toString() : null);
            ((TextView) titleBinding.titleText).setText(title);
        }
        this.memberAdapter = new MemberAdapter(0, this);
        MemberListBinding memberListBinding = this.binding;
        Checks.requireNonNull(memberListBinding);
        requireContext();
        ((RecyclerView) memberListBinding.recyclerView).setLayoutManager(new LinearLayoutManager(1));
        MemberListBinding adapterBinding = this.binding;
        Checks.requireNonNull(adapterBinding);
        MemberAdapter adapter = this.memberAdapter;
        if (adapter != null) {
            ((RecyclerView) adapterBinding.recyclerView).setAdapter(adapter);
            MemberListBinding vorstandVisibilityBinding = this.binding;
            Checks.requireNonNull(vorstandVisibilityBinding);
            ((Button) vorstandVisibilityBinding.addVorstandButton).setVisibility(this.isDeveloper ? View.VISIBLE : View.GONE);
            MemberListBinding vorstandClickBinding = this.binding;
            Checks.requireNonNull(vorstandClickBinding);
            ((Button) vorstandClickBinding.addVorstandButton).setOnClickListener(new MemberClickListener(this, 0));
            MemberListBinding addVisibilityBinding = this.binding;
            Checks.requireNonNull(addVisibilityBinding);
            ((Button) addVisibilityBinding.addButton).setVisibility((this.isDeveloper || Checks.areEqual(userRole, "VORSTAND")) ? View.VISIBLE : View.GONE);
            MemberListBinding addClickBinding = this.binding;
            Checks.requireNonNull(addClickBinding);
            ((Button) addClickBinding.addButton).setOnClickListener(new MemberClickListener(this, 1));
            // Loading starts only after the adapter and both listeners are in place.
            loadMembers();
            return;
        }
        Checks.throwUninitialized("adapter");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.requireParameter("inflater", inflater);
        View rootView = inflater.inflate(R.layout.activity_member_list, container, false);
        // missingId follows each id as it is checked, so the exception names the first view
        // missing from the layout.
        int missingId = R.id.addButton;
        Button addButton = (Button) Extensions.findChildViewById(rootView, R.id.addButton);
        if (addButton != null) {
            missingId = R.id.addVorstandButton;
            Button addVorstandButton = (Button) Extensions.findChildViewById(rootView, R.id.addVorstandButton);
            if (addVorstandButton != null) {
                missingId = R.id.adminButtonsLayout;
                // adminButtonsLayout must exist but is not stored in the binding.
                if (((LinearLayout) Extensions.findChildViewById(rootView, R.id.adminButtonsLayout)) != null) {
                    missingId = R.id.listRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) Extensions.findChildViewById(rootView, R.id.listRecyclerView);
                    if (recyclerView != null) {
                        missingId = R.id.titleText;
                        TextView titleText = (TextView) Extensions.findChildViewById(rootView, R.id.titleText);
                        if (titleText != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            MemberListBinding memberListBinding = new MemberListBinding();
                            memberListBinding.addButton = addButton;
                            memberListBinding.addVorstandButton = addVorstandButton;
                            memberListBinding.recyclerView = recyclerView;
                            memberListBinding.titleText = titleText;
                            this.binding = memberListBinding;
                            Checks.requireExpression("getRoot(...)", constraintLayout);
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        // Clearing the binding drops the references to destroyed views; onViewCreated needs a
        // fresh one from the next onCreateView.
        this.binding = null;
    }

    /**
     * Launches LoadMembersTask on a scope from the view lifecycle owner; getViewLifecycleOwner
     * throws when there is no view, so this can only run between onCreateView and onDestroyView.
     */
    public final void loadMembers() {
        Launcher.launch(V_2.h(getViewLifecycleOwner()), null, 0, new LoadMembersTask(this, null), 3);
    }
}
