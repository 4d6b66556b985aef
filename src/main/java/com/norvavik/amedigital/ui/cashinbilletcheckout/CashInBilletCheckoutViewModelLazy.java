/*
 * Returns the checkout ViewModel from the activity's ViewModelProvider, built with the activity's
 * own factory. The first call creates the ViewModel, and later calls on the same activity scope
 * return that same instance.
 */
package com.norvavik.amedigital.ui.cashinbilletcheckout;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Criação tardia do ViewModel no primeiro acesso.
 */
final class CashInBilletCheckoutViewModelLazy extends Lambda<CashInBilletCheckoutViewModel>
        implements Function0<CashInBilletCheckoutViewModel> {
    final CashInBilletCheckoutActivity activity;

    @Override public final CashInBilletCheckoutViewModel invoke() {
        return ViewModelProviders.of(activity, activity.getViewModelFactory()).get(CashInBilletCheckoutViewModel.class);
    }

    CashInBilletCheckoutViewModelLazy(CashInBilletCheckoutActivity activity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = activity;
    }
}
