/*
 * Supplies the activity's view model: each invoke asks ViewModelProviders for the activity-scoped
 * instance, which the activity's factory builds only when none exists yet.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VoucherViewModelLazy extends Lambda<CabifyVoucherViewModel> implements Function0<CabifyVoucherViewModel> {
    final /* synthetic */ PayCabifyVoucherActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final CabifyVoucherViewModel invoke() {
        return ViewModelProviders.of(this.activity, this.activity.getViewModelFactory()).get(CabifyVoucherViewModel.class);
    }

    VoucherViewModelLazy(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        // 0 is the arity passed to Lambda, matching the no-argument invoke of Function0.
        super(0);
        this.activity = payCabifyVoucherActivity;
    }
}
