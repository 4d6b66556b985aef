/*
 * Supplies the fragment's PaymentViewModel as a Kotlin no-argument function. It builds the view
 * model through ViewModelProviders with the fragment's own factory, so the instance is scoped to
 * that fragment.
 */
package com.norvavik.amedigital.ui.main.cards;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CardsViewModelLazy extends Lambda<PaymentViewModel> implements Function0<PaymentViewModel> {
    final HomeWalletFragment fragment;

    @Override
    public final PaymentViewModel invoke() {
        BaseFragment baseFragment = this.fragment;
        return ViewModelProviders.of(baseFragment, baseFragment.getViewModelFactory()).get(PaymentViewModel.class);
    }

    CardsViewModelLazy(HomeWalletFragment fragment) {
        // 0 is the Kotlin lambda arity, matching Function0.
        super(0);
        this.fragment = fragment;
    }
}
