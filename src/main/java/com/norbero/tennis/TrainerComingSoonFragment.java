/*
 * Builds the fragment's view in code as a ComposeView rather than from a layout, sets its
 * composition strategy and gives it content wrapping ComingSoonContent, which holds this fragment.
 */
package com.norbero.tennis;

import G1.w_2;

import X.a_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import o3.ComingSoonContent;

import x0.i0_2;

public final class TrainerComingSoonFragment extends w_2 {

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComposeView composeView = new ComposeView(I(), null, 6);
        composeView.setViewCompositionStrategy(i0_2.e);
        // ComingSoonContent gets this fragment, so the composable content can call back into it.
        composeView.setContent(new a_2(178269157, new ComingSoonContent(this, 2), true));
        return composeView;
    }
}
