/*
 * Lazy supplier of the activity's CashInViewModel. invoke asks ViewModelProviders for the instance
 * scoped to the activity; the activity's factory builds it on first request, and later calls
 * return the stored one.
 */
package com.norvavik.amedigital.ui.cashin;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CashInViewModelProvider extends Lambda<CashInViewModel> implements Function0<CashInViewModel> {

    CashInViewModelProvider(CashInActivity activity) {
        // Arity 0, matching Function0.
        super(0);
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final CashInViewModel invoke() {
        return ViewModelProviders.of(this.activity, this.activity.getViewModelFactory()).get(CashInViewModel.class);
    }

}
