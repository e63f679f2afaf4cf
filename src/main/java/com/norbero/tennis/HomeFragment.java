/*
 * Hosts a Compose home screen backed by a HomeViewModel and reloads its data every time the
 * fragment resumes. onResume reads the club code and user id from the TennisAppPrefs preferences,
 * stores the id on the view model, then launches LoadUserTask and LoadClubTask on a scope obtained
 * from the view model. The two tasks are launched independently, so nothing here orders their
 * completion.
 */
package com.norbero.tennis;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.V_2;

import app.FragmentContent;
import app.HomeFactoryProducer;
import app.HomeViewModel;
import app.LoadClubTask;
import app.LoadUserTask;

import composable.ContentLambda;

import coroutines.Launcher;

import core.LazyValue;

import fragment.BaseFragment;

import functions.OwnerProducer;

import internal.Checks;
import internal.Reflect;

import platform.CompositionStrategy;

import producers.LazyOwnerProducer;

import util.Extensions;

import viewmodel.LazyViewModel;

public final class HomeFragment extends BaseFragment {
    public final LazyViewModel viewModel;

    public HomeFragment() {
        HomeFactoryProducer factoryProducer = new HomeFactoryProducer(this, 0);
        OwnerProducer ownerProducer = new OwnerProducer(10, this);
        LazyValue owner = Extensions.lazy(new OwnerProducer(11, ownerProducer));
        // The view model is created lazily; onResume is the first place in this class that forces
        // it.
        this.viewModel = new LazyViewModel(Reflect.classRef(HomeViewModel.class), new LazyOwnerProducer(7, owner), factoryProducer, new LazyOwnerProducer(8, owner));
    }

    @Override
    public final void onResume() {
        this.called = true;
        // Running on every resume means a club or user change stored while the fragment was in the
        // background is picked up on return.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("TennisAppPrefs", Context.MODE_PRIVATE);
        String storedClubCode = sharedPreferences.getString("club_code", "DEFAULT");
        if (storedClubCode == null) {
            storedClubCode = "DEFAULT";
        }
        // A missing club code becomes DEFAULT and a missing user id the empty string; both are
        // passed to the tasks as they are.
        String storedUserId = sharedPreferences.getString("user_id", "");
        if (storedUserId == null) {
            storedUserId = "";
        }
        LazyViewModel lazyViewModel = this.viewModel;
        HomeViewModel homeViewModel = (HomeViewModel) lazyViewModel.getValue();
        homeViewModel.userId = storedUserId;
        Launcher.launch(V_2.j(homeViewModel), null, 0, new LoadUserTask(homeViewModel, storedClubCode, storedUserId, null), 3);
        HomeViewModel clubLoadViewModel = (HomeViewModel) lazyViewModel.getValue();
        Launcher.launch(V_2.j(clubLoadViewModel), null, 0, new LoadClubTask(clubLoadViewModel, storedClubCode, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.requireParameter("inflater", inflater);
        ComposeView composeView = new ComposeView(requireContext(), null, 6);
        composeView.setViewCompositionStrategy(CompositionStrategy.disposeOnDestroy);
        composeView.setContent(new ContentLambda(-1296108375, new FragmentContent(2, this), true));
        return composeView;
    }
}
