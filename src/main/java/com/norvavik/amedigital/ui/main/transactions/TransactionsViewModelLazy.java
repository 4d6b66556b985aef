package com.norvavik.amedigital.ui.main.transactions;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseFragment;
import com.norvavik.amedigital.ui.main.hometransactions.alert.CustomerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for CustomerViewModel built with the fragment's factory; scoping to the
 * fragment keeps one instance across configuration changes while the fragment lives.
 */
final class TransactionsViewModelLazy extends Lambda<CustomerViewModel> implements Function0<CustomerViewModel> {
    final HomeTransactionsFragment fragment;

    @Override
    public final CustomerViewModel invoke() {
        BaseFragment baseFragment = this.fragment;
        return (CustomerViewModel) ViewModelProviders.of(baseFragment, baseFragment.getViewModelFactory()).get(CustomerViewModel.class);
    }

    TransactionsViewModelLazy(HomeTransactionsFragment transactionsFragment) {
        super(0);
        this.fragment = transactionsFragment;
    }
}
