/*
 * Lazy supplier for the activity's TransferViewModel: each call asks ViewModelProviders for the
 * activity-scoped instance through the activity's view model factory, so repeat calls return the
 * same view model while the activity's store lives.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TransferViewModelProvider extends Lambda<TransferViewModel> implements Function0<TransferViewModel> {

    final TransferActivity activity;

    @Override
    public final TransferViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(TransferViewModel.class);
    }

    TransferViewModelProvider(TransferActivity activity) {
        super(0);
        this.activity = activity;
    }
}
