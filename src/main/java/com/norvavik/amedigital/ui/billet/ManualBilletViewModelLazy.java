package com.norvavik.amedigital.ui.billet;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

final class ManualBilletViewModelLazy extends i.f.b.k_2<BilletViewModel> implements i.f.a.a_2<BilletViewModel> {
    final ManualBilletActivity activity;

    @Override
    public final BilletViewModel d() {
        BaseActivity baseActivity = this.activity;
        // Scoped to the activity through its factory, so repeated calls return the same
        // BilletViewModel.
        return (BilletViewModel) ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(BilletViewModel.class);
    }

    ManualBilletViewModelLazy(ManualBilletActivity manualBilletActivity) {
        super(0);
        this.activity = manualBilletActivity;
    }
}
