package com.norbero.tennis;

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
        this.viewModel = new LazyViewModel(Reflect.classRef(HomeViewModel.class), new LazyOwnerProducer(7, owner), factoryProducer, new LazyOwnerProducer(8, owner));
    }

    /**
     * Runs on every resume, so user and club data reload each time the screen comes back.
     */
    @Override
    public final void onResume() {
        this.called = true;
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("TennisAppPrefs", 0);
        // Without a stored club the code is "DEFAULT". A missing user id becomes "", not "unknown"
        // as in CourtFragment.
        String str = "DEFAULT";
        String string = sharedPreferences.getString("club_code", str);
        if (string == null) {
            string = str;
        }
        String str2 = "";
        String string2 = sharedPreferences.getString("user_id", str2);
        if (string2 == null) {
            string2 = str2;
        }
        LazyViewModel lazyViewModel = this.viewModel;
        HomeViewModel homeViewModel = (HomeViewModel) lazyViewModel.getValue();
        // userId is set on the view model before the user load is launched.
        homeViewModel.userId = string2;
        Launcher.launch(V_2.j(homeViewModel), null, 0, new LoadUserTask(homeViewModel, string, string2, null), 3);
        HomeViewModel homeViewModel2 = (HomeViewModel) lazyViewModel.getValue();
        // The club load takes the same club code as the user load but does not depend on the user
        // load's result.
        Launcher.launch(V_2.j(homeViewModel2), null, 0, new LoadClubTask(homeViewModel2, string, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.requireParameter("inflater", layoutInflater);
        ComposeView composeView = new ComposeView(requireContext(), null, 6);
        composeView.setViewCompositionStrategy(CompositionStrategy.disposeOnDestroy);
        composeView.setContent(new ContentLambda(-1296108375, new FragmentContent(2, this), true));
        return composeView;
    }
}
