/*
 * Hosts a Compose screen whose content is CreateClubContent, backed by a CreateClubViewModel that
 * a LazyViewModel builds only on first access. The constructor merely wires the factory and owner
 * producers, with the owner itself resolved lazily. onCreateView creates a fresh ComposeView each
 * time, binds the content to this fragment and sets the disposeOnDestroy strategy.
 */
package com.norbero.tennis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.CreateClubContent;
import app.CreateClubFactoryProducer;
import app.CreateClubViewModel;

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

public final class CreateClubFragment extends BaseFragment {
    public final LazyViewModel viewModel;

    public CreateClubFragment() {
        CreateClubFactoryProducer factoryProducer = new CreateClubFactoryProducer(this, 0);
        OwnerProducer ownerProducer = new OwnerProducer(8, this);
        LazyValue owner = Extensions.lazy(new OwnerProducer(9, ownerProducer));
        // Both owner-based producers wrap the same lazy owner.
        this.viewModel = new LazyViewModel(Reflect.classRef(CreateClubViewModel.class), new LazyOwnerProducer(5, owner), factoryProducer, new LazyOwnerProducer(6, owner));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.requireParameter("inflater", inflater);
        ComposeView composeView = new ComposeView(requireContext(), null, 6);
        composeView.setViewCompositionStrategy(CompositionStrategy.disposeOnDestroy);
        composeView.setContent(new ContentLambda(413885321, new CreateClubContent(this, 2), true));
        return composeView;
    }
}
