/*
 * Supplies the fragment's BalanceViewModel as a zero-argument function. It obtains the ViewModel
 * from ViewModelProviders, scoped to the fragment and using the fragment's own factory. Because
 * the provider is fragment-scoped, repeated calls during the fragment's life return the same
 * instance.
 */
package com.norvavik.amedigital.ui.main.balance.list;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseFragment;
import com.norvavik.amedigital.ui.bank.BalanceViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TransactionsViewModelLazy extends Lambda<BalanceViewModel> implements Function0<BalanceViewModel> {
   final BaseTransactionFragment fragment;

   @Override
   public final BalanceViewModel invoke() {
      BaseFragment baseFragment = this.fragment;
      return ViewModelProviders.of(baseFragment, baseFragment.getViewModelFactory()).get(BalanceViewModel.class);
   }

   TransactionsViewModelLazy(BaseTransactionFragment fragment) {
      // Arity 0 matches Function0.
      super(0);
      this.fragment = fragment;
   }
}
