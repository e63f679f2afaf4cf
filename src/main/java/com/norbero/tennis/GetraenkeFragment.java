/*
 * Hosts a Compose screen backed by a GetraenkeViewModel and keeps one flag,
 * waitingForPaymentReturn, across pauses and recreation. When the fragment resumes with the flag
 * set, it clears the flag, pushes a new value into the view model's cart state and shows a short
 * toast. onSaveInstanceState writes the flag and onCreateView restores it, so the reset still
 * happens if the fragment was recreated while the user was away.
 */
package com.norbero.tennis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.compose.ui.platform.ComposeView;

import app.FragmentContent;
import app.GetraenkeFactoryProducer;
import app.GetraenkeOwnerProducer;
import app.GetraenkeViewModel;

import composable.ContentLambda;

import fragment.BaseFragment;

import internal.Checks;
import internal.Reflect;

import platform.CompositionStrategy;

import stdlib.UnitValue;

import viewmodel.LazyViewModel;

public final class GetraenkeFragment extends BaseFragment {
    public final LazyViewModel viewModel;
    public boolean waitingForPaymentReturn = false;

    public GetraenkeFragment() {
        GetraenkeFactoryProducer factoryProducer = new GetraenkeFactoryProducer(this, 0);
        this.viewModel = new LazyViewModel(Reflect.classRef(GetraenkeViewModel.class), new GetraenkeOwnerProducer(this, 0), factoryProducer, new GetraenkeOwnerProducer(this, 1));
    }

    @Override
    public final void onResume() {
        this.called = true;
        if (this.waitingForPaymentReturn) {
            // The flag is cleared first, so later resumes do nothing until it is set again.
            this.waitingForPaymentReturn = false;
            ((GetraenkeViewModel) this.viewModel.getValue()).cart.updateState(null, UnitValue.INSTANCE);
            Toast.makeText(getContext(), "Warenkorb geleert.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("waitingForPaymentReturn", this.waitingForPaymentReturn);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.requireParameter("inflater", inflater);
        if (savedInstanceState != null) {
            // Restored here because onCreateView receives the saved state; without a saved bundle
            // the field keeps its current value.
            this.waitingForPaymentReturn = savedInstanceState.getBoolean("waitingForPaymentReturn", false);
        }
        ComposeView composeView = new ComposeView(requireContext(), null, 6);
        composeView.setViewCompositionStrategy(CompositionStrategy.disposeOnDestroy);
        composeView.setContent(new ContentLambda(-124873417, new FragmentContent(1, this), true));
        return composeView;
    }
}
