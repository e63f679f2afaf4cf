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

/**
 * Lists one club's members. The add buttons appear according to the stored user role.
 */
public final class MemberListFragment extends BaseFragment {
    public MemberListBinding binding;
    public MemberAdapter memberAdapter;
    public final ArrayList members = new ArrayList<>();
    public String clubName;
    public boolean isDeveloper = false;
    public ContextHolder helper;

    @Override
    public final void onViewCreated(View view) {
        Checks.requireParameter("view", view);
        this.helper = new ContextHolder(requireContext(), 3);
        Context context = requireActivity();
        SharedPreferences sharedPreferences = context.getSharedPreferences("TennisAppPrefs", 0);
        String string = sharedPreferences.getString("user_role", "GAST");
        // The role is read once per view creation. A role change only shows after the view is
        // recreated.
        this.isDeveloper = Checks.areEqual(string, "ENTWICKLER");
        BaseBundle bundle = this.arguments;
        String str;
        // The target_club_name argument takes precedence over the stored user_club. clubName is
        // null if neither is present.
        if (bundle == null || (str = bundle.getString("target_club_name")) == null) {
            str = sharedPreferences.getString("user_club", null);
        }
        this.clubName = str;
        // With no club name the title keeps whatever the layout provides.
        if (str != null) {
            MemberListBinding titleBinding = this.binding;
            Checks.requireNonNull(titleBinding);
            String str2 = this.clubName;
            // The name is trimmed, so " Club A " becomes "Mitglieder - Club A".
            String title = StringJoin.concat("Mitglieder - ", str2 != null ? Strings.trim(str2).toString() : null);
            ((TextView) titleBinding.titleText).setText(title);
        }
        this.memberAdapter = new MemberAdapter(0, this);
        MemberListBinding memberListBinding = this.binding;
        Checks.requireNonNull(memberListBinding);
        requireContext();
        ((RecyclerView) memberListBinding.recyclerView).setLayoutManager(new LinearLayoutManager(1));
        MemberListBinding memberListBinding2 = this.binding;
        Checks.requireNonNull(memberListBinding2);
        MemberAdapter adapter = this.memberAdapter;
        if (adapter != null) {
            ((RecyclerView) memberListBinding2.recyclerView).setAdapter(adapter);
            MemberListBinding memberListBinding3 = this.binding;
            Checks.requireNonNull(memberListBinding3);
            boolean z2 = this.isDeveloper;
            ((Button) memberListBinding3.addVorstandButton).setVisibility(z2 ? 0 : 8);
            MemberListBinding memberListBinding4 = this.binding;
            Checks.requireNonNull(memberListBinding4);
            ((Button) memberListBinding4.addVorstandButton).setOnClickListener(new MemberClickListener(this, 0));
            MemberListBinding memberListBinding5 = this.binding;
            Checks.requireNonNull(memberListBinding5);
            ((Button) memberListBinding5.addButton).setVisibility((z2 || Checks.areEqual(string, "VORSTAND")) ? 0 : 8);
            MemberListBinding memberListBinding6 = this.binding;
            Checks.requireNonNull(memberListBinding6);
            ((Button) memberListBinding6.addButton).setOnClickListener(new MemberClickListener(this, 1));
            // Loading comes last, after the adapter and buttons are attached.
            loadMembers();
            return;
        }
        Checks.throwUninitialized("adapter");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.requireParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.activity_member_list, viewGroup, false);
        // i follows each id as it is checked, so the exception names the first view missing from
        // the layout.
        int i = R.id.addButton;
        Button button = (Button) Extensions.findChildViewById(inflate, R.id.addButton);
        if (button != null) {
            i = R.id.addVorstandButton;
            Button button2 = (Button) Extensions.findChildViewById(inflate, R.id.addVorstandButton);
            if (button2 != null) {
                i = R.id.adminButtonsLayout;
                // adminButtonsLayout must exist even though the binding does not keep it.
                if (((LinearLayout) Extensions.findChildViewById(inflate, R.id.adminButtonsLayout)) != null) {
                    i = R.id.listRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) Extensions.findChildViewById(inflate, R.id.listRecyclerView);
                    if (recyclerView != null) {
                        i = R.id.titleText;
                        TextView textView = (TextView) Extensions.findChildViewById(inflate, R.id.titleText);
                        if (textView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            MemberListBinding memberListBinding = new MemberListBinding();
                            memberListBinding.addButton = button;
                            memberListBinding.addVorstandButton = button2;
                            memberListBinding.recyclerView = recyclerView;
                            memberListBinding.titleText = textView;
                            this.binding = memberListBinding;
                            Checks.requireExpression("getRoot(...)", constraintLayout);
                            return constraintLayout;
                        }
                    }
                }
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

    public final void loadMembers() {
        // Each call launches a new task scoped to the view lifecycle owner. Earlier tasks are not
        // cancelled here.
        Launcher.launch(V_2.h(getViewLifecycleOwner()), null, 0, new LoadMembersTask(this, null), 3);
    }
}
