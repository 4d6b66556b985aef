/*
 * Zero-argument function run by the activity's lazy delegate. It obtains PlanAccountDataViewModel
 * from ViewModelProviders scoped to the activity and built with the activity's view model factory,
 * so the same instance is returned across configuration changes.
 */
package com.norvavik.amedigital.ui.myaccount.plandata;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PlanAccountViewModelProvider extends Lambda<PlanAccountDataViewModel> implements Function0<PlanAccountDataViewModel> {
    final PlanAccountDataActivity activity;

    PlanAccountViewModelProvider(PlanAccountDataActivity planAccountDataActivity) {
        // The 0 is the function's arity, which matches Function0.
        super(0);
        this.activity = planAccountDataActivity;
    }

    @Override
    public final PlanAccountDataViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(PlanAccountDataViewModel.class);
    }
}
