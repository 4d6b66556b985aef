/*
 * No-argument Kotlin function that returns the TransactionDetailViewModel for the activity from
 * ViewModelProviders, built with the activity's own view model factory. The store is scoped to the
 * activity, so repeated calls return the same instance while that store lives.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TransactionViewModelProvider extends Lambda<TransactionDetailViewModel> implements Function0<TransactionDetailViewModel> {
   final TransactionDetailActivity activity;

   TransactionViewModelProvider(TransactionDetailActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final TransactionDetailViewModel invoke() {
      BaseActivity baseActivity = this.activity;
      return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(TransactionDetailViewModel.class);
   }
}
