/*
 * Lazy initializer that gets BilletViewModel from ViewModelProviders, scoped to the activity and
 * built with the activity's own view-model factory, so repeated calls for the same activity return
 * the same instance.
 */
package com.norvavik.amedigital.ui.billet;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

final class ManualBilletViewModelLazy extends kotlin.jvm.internal.Lambda<BilletViewModel> implements kotlin.jvm.functions.Function0<BilletViewModel> {
    final ManualBilletActivity activity;

    @Override
    public final BilletViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return (BilletViewModel) ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(BilletViewModel.class);
    }

    ManualBilletViewModelLazy(ManualBilletActivity manualBilletActivity) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.activity = manualBilletActivity;
    }
}
