package com.norvavik.amedigital.ui.main.transactions;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseFragment;
import com.norvavik.amedigital.ui.main.transactions.submenu.HomeTransactionsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for HomeTransactionsViewModel built with the fragment's factory; scoping to the
 * fragment keeps one instance across configuration changes while the fragment lives.
 */
final class TransactionsViewModelLazy extends Lambda<HomeTransactionsViewModel> implements Function0<HomeTransactionsViewModel> {
    final HomeTransactionsFragment fragment;

    @Override
    public final HomeTransactionsViewModel invoke() {
        BaseFragment baseFragment = this.fragment;
        return (HomeTransactionsViewModel) ViewModelProviders.of(baseFragment, baseFragment.getViewModelFactory()).get(HomeTransactionsViewModel.class);
    }

    TransactionsViewModelLazy(HomeTransactionsFragment transactionsFragment) {
        super(0);
        this.fragment = transactionsFragment;
    }
}
