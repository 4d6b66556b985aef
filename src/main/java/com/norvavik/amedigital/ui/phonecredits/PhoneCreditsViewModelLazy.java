/*
 * Initializer behind the activity's lazy viewModel property; it runs once, on first access.
 */
package com.norvavik.amedigital.ui.phonecredits;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PhoneCreditsViewModelLazy extends Lambda<PhoneCreditsViewModel> implements Function0<PhoneCreditsViewModel> {
    final PhoneCreditsActivity activity;

    PhoneCreditsViewModelLazy(PhoneCreditsActivity phoneCreditsActivity) {
        super(0);
        this.activity = phoneCreditsActivity;
    }

    @Override
    public final PhoneCreditsViewModel invoke() {
        PhoneCreditsActivity phoneCreditsActivity = this.activity;
        // ViewModelProviders keys the instance to the activity, so the same view model survives
        // configuration changes and is cleared only when the activity finishes for good.
        return (PhoneCreditsViewModel) ViewModelProviders.of(phoneCreditsActivity, phoneCreditsActivity.getViewModelFactory()).get(PhoneCreditsViewModel.class);
    }
}
