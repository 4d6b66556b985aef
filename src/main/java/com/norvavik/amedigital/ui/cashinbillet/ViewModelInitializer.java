/*
 * Supplies the CashInBilletViewModel for the activity's lazy property, built through
 * ViewModelProviders with the activity's own factory. The instance is scoped to the activity, so
 * the same view model and its LiveData survive configuration changes.
 */
package com.norvavik.amedigital.ui.cashinbillet;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelInitializer extends Lambda<CashInBilletViewModel> implements Function0<CashInBilletViewModel> {
  final CashInBilletActivity activity;

  ViewModelInitializer(CashInBilletActivity cashInBilletActivity) {
    // Arity 0, matching Function0.
    super(0);
    this.activity = cashInBilletActivity;
  }

  @Override
  public final CashInBilletViewModel invoke() {
    CashInBilletActivity cashInBilletActivity = this.activity;
    return (CashInBilletViewModel) ViewModelProviders.of(cashInBilletActivity, cashInBilletActivity.getViewModelFactory()).get(CashInBilletViewModel.class);
  }
}
