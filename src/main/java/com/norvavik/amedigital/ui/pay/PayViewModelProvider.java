/*
 * Supplies the PayViewModel for a PayActivity as a no-argument Kotlin function. Each call goes
 * through ViewModelProviders with the activity's own view model factory, which hands back the
 * instance already held for that activity if there is one.
 */
package com.norvavik.amedigital.ui.pay;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class PayViewModelProvider extends Lambda<PayViewModel> implements Function0<PayViewModel> {
    final PayActivity activity;

    PayViewModelProvider(PayActivity payActivity) {
        // super(0) declares the lambda's arity as zero arguments.
        super(0);
        this.activity = payActivity;
    }

    @Override
    public final PayViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(PayViewModel.class);
    }
}
