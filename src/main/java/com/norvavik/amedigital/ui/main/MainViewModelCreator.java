/*
 * Lazy creator for the activity's MainViewModel: it asks ViewModelProviders for the view model
 * scoped to the activity, building it with the activity's view model factory when none exists yet,
 * so repeated calls return the same instance.
 */
package com.norvavik.amedigital.ui.main;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MainViewModelCreator extends Lambda<MainViewModel> implements Function0<MainViewModel> {
    final MainActivity activity;

    MainViewModelCreator(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final MainViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(MainViewModel.class);
    }
}
