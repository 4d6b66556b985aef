/*
 * Kotlin zero-argument lambda that supplies PayEgiftActivity's PayEgiftViewModel. invoke asks
 * ViewModelProviders for the activity's view model using the activity's injected factory. Repeated
 * calls within the same activity therefore return the same stored instance rather than building a
 * new one.
 */
package com.norvavik.amedigital.ui.egift.pay;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PayViewModelInitializer extends Lambda<PayEgiftViewModel> implements Function0<PayEgiftViewModel> {
    final PayEgiftActivity activity;

    PayViewModelInitializer(PayEgiftActivity payEgiftActivity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = payEgiftActivity;
    }

    @Override
    public final PayEgiftViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(PayEgiftViewModel.class);
    }
}
