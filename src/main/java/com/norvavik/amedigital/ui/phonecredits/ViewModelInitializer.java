/*
 * Initializer for the values fragment's lazily created RechargeViewModel.
 */
package com.norvavik.amedigital.ui.phonecredits;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelInitializer extends Lambda<RechargeViewModel> implements Function0<RechargeViewModel> {
    final PhoneCreditsValuesFragment owner;

    ViewModelInitializer(PhoneCreditsValuesFragment phoneCreditsValuesFragment) {
        super(0);
        this.owner = phoneCreditsValuesFragment;
    }

    @Override
    public final RechargeViewModel invoke() {
        PhoneCreditsValuesFragment phoneCreditsValuesFragment = this.owner;
        // Scoped to the fragment, not its activity, so each values fragment gets its own instance,
        // which lives until that fragment is finished for good.
        return (RechargeViewModel) ViewModelProviders.of(phoneCreditsValuesFragment, phoneCreditsValuesFragment.getViewModelFactory()).get(RechargeViewModel.class);
    }
}
