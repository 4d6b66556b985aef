/*
 * Supplier for the recharge screen's view model. Each call asks ViewModelProviders for the
 * PayMobileRechargeViewModel scoped to the activity and built with that activity's view model
 * factory, so repeated calls within the activity's lifetime get the same instance.
 */
package com.norvavik.amedigital.ui.pay;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PayViewModelLazy extends Lambda<PayMobileRechargeViewModel> implements Function0<PayMobileRechargeViewModel> {

    final PayMobileRechargeActivity activity;

    @Override
    public final PayMobileRechargeViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(PayMobileRechargeViewModel.class);
    }

    PayViewModelLazy(PayMobileRechargeActivity payMobileRechargeActivity) {
        super(0);
        this.activity = payMobileRechargeActivity;
    }
}
