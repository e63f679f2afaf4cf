/*
 * Hosts a Compose screen backed by a BoardRecoveryViewModel. The constructor only describes how to
 * reach the view model: two owner-based producers and a factory producer wrapped in a
 * LazyViewModel, with the owner itself computed lazily, so nothing is created until first access.
 * onCreateView builds a ComposeView whose content is BoardRecoveryContent bound to this fragment,
 * using the disposeOnDestroy composition strategy.
 */
package com.norbero.tennis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.BoardRecoveryContent;
import app.BoardRecoveryFactoryProducer;
import app.BoardRecoveryViewModel;

import composable.ContentLambda;

import core.LazyValue;

import fragment.BaseFragment;

import functions.OwnerProducer;

import internal.Checks;
import internal.Reflect;

import platform.CompositionStrategy;

import producers.LazyOwnerProducer;

import util.Extensions;

import viewmodel.LazyViewModel;

public final class BoardRecoveryFragment extends BaseFragment {
    public final LazyViewModel viewModel;

    public BoardRecoveryFragment() {
        BoardRecoveryFactoryProducer factoryProducer = new BoardRecoveryFactoryProducer(this, 0);
        OwnerProducer ownerProducer = new OwnerProducer(4, this);
        LazyValue owner = Extensions.lazy(new OwnerProducer(5, ownerProducer));
        // Both owner-based producers receive the same lazy owner value.
        this.viewModel = new LazyViewModel(Reflect.classRef(BoardRecoveryViewModel.class), new LazyOwnerProducer(1, owner), factoryProducer, new LazyOwnerProducer(2, owner));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.requireParameter("inflater", inflater);
        ComposeView composeView = new ComposeView(requireContext(), null, 6);
        composeView.setViewCompositionStrategy(CompositionStrategy.disposeOnDestroy);
        composeView.setContent(new ContentLambda(-1195523823, new BoardRecoveryContent(this, 2), true));
        return composeView;
    }
}
