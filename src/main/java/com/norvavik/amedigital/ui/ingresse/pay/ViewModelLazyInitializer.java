/*
 * Supplies the payment screen's view model to a Kotlin lazy delegate. The view model is looked up
 * through ViewModelProviders scoped to the activity and built with the activity's own factory.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelLazyInitializer extends Lambda<PayIngresseViewModel> implements Function0<PayIngresseViewModel> {
    ViewModelLazyInitializer(PayIngresseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final PayIngresseViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        // Within one activity's ViewModelStore, repeated calls return the same instance, so state
        // survives configuration changes.
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(PayIngresseViewModel.class);
    }

    final PayIngresseActivity activity;
}
