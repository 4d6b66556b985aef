/*
 * Zero-argument function that, when invoked, gets the StoresViewModel for the map activity from
 * ViewModelProviders using the activity's own view model factory.
 */
package com.norvavik.amedigital.ui.storesmap;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StoresViewModelLazy extends Lambda<StoresViewModel> implements Function0<StoresViewModel> {
    StoresViewModelLazy(StoresMapActivity sourceActivity) {
        super(0);
        activity = sourceActivity;
    }

    @Override
    public final StoresViewModel invoke() {
        BaseActivity baseActivity = activity;
        // Later calls for the same activity get the same stored instance.
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(StoresViewModel.class);
    }

    final StoresMapActivity activity;

}
