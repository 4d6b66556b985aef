/*
 * Lazy initializer that gets BankCashInViewModel from ViewModelProviders, scoped to the fragment
 * and built with the fragment's own view-model factory, so later calls for the same fragment
 * return the same instance.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseFragment;

final class BankViewModelLazy extends kotlin.jvm.internal.Lambda<BankCashInViewModel> implements kotlin.jvm.functions.Function0<BankCashInViewModel> {
    final BankCashInFragment fragment;

    @Override
    public final BankCashInViewModel invoke() {
        BaseFragment baseFragment = this.fragment;
        return (BankCashInViewModel) ViewModelProviders.of(baseFragment, baseFragment.getViewModelFactory()).get(BankCashInViewModel.class);
    }

    BankViewModelLazy(BankCashInFragment bankCashInFragment) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.fragment = bankCashInFragment;
    }
}
