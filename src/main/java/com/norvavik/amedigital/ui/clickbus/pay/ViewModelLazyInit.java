/*
 * Zero-argument function that gets the activity's PayClickBusViewModel from ViewModelProviders
 * with the activity's own factory, so calls within the same activity get the same instance.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelLazyInit extends Lambda<PayClickBusViewModel> implements Function0<PayClickBusViewModel> {
    final PayClickBusActivity activity;

    @Override
    public final PayClickBusViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(PayClickBusViewModel.class);
    }

    ViewModelLazyInit(PayClickBusActivity activity) {
        // 0 is the arity passed to Lambda.
        super(0);
        this.activity = activity;
    }
}
