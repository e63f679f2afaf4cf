/*
 * Builds its view in code as a ComposeView whose content wraps RegistrationContent bound to this
 * fragment. Two view model handles are prepared: one for RegistrationViewModel through j with an
 * owner provider, and one for RegistrationFormViewModel through the same store, factory and extras
 * provider chain used by PlatzbelegungFragment.
 */
package com.norbero.tennis;

import E0.l_2;

import F3.f_2;

import G1.w_2;

import Y3.a_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import o3.FactoryLambda;
import o3.OwnerProvider;
import o3.RegistrationContent;
import o3.RegistrationFormViewModel;
import o3.RegistrationViewModel;

import p3.j;

import s3.c_2;

import h2.StoreSupplier;

import M3.ProviderFunction;

import x0.i0_2;

public final class RegistrationFragment extends w_2 {
    /**
     * The owner for this handle comes from OwnerProvider with this fragment and selector 0.
     */
    public final j viewModelDelegate = new j(F3.w_2.a(RegistrationViewModel.class), new OwnerProvider(this, 0));
    public final l_2 viewModelLazy;

    public RegistrationFragment() {
        FactoryLambda factoryProducer = new FactoryLambda(3, this);
        OwnerProvider ownerProducer = new OwnerProvider(this, 1);
        // The store owner is resolved once and shared by the store and extras providers
        c_2 owner = a_2.G(new StoreSupplier(16, ownerProducer));
        f_2 viewModelClass = F3.w_2.a(RegistrationFormViewModel.class);
        ProviderFunction storeProducer = new ProviderFunction(13, owner);
        ProviderFunction extrasProducer = new ProviderFunction(14, owner);
        // The form view model uses an owner from OwnerProvider with selector 1, separate from the
        // one above.
        viewModelLazy = new l_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComposeView composeView = new ComposeView(I(), null, 6);
        composeView.setViewCompositionStrategy(i0_2.e);
        // RegistrationContent receives this fragment, through which it can reach both view model
        // handles.
        composeView.setContent(new X.a_2(-358063255, new RegistrationContent(this, 2), true));
        return composeView;
    }
}
