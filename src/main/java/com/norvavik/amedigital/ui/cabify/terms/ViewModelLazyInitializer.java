/*
 * Lazy initializer for the terms view model: on first invoke it asks ViewModelProviders for the
 * activity's store with the activity's factory, so repeated calls and recreated activities get the
 * same instance.
 */
package com.norvavik.amedigital.ui.cabify.terms;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelLazyInitializer extends Lambda<CabifyTermsViewModel> implements Function0<CabifyTermsViewModel> {
    final CabifyTermsActivity activity;

    ViewModelLazyInitializer(CabifyTermsActivity cabifyTermsActivity) {
        super(0);
        this.activity = cabifyTermsActivity;
    }

    @Override
    public final CabifyTermsViewModel invoke() {
        return ViewModelProviders.of((BaseActivity) this.activity, this.activity.getViewModelFactory()).get(CabifyTermsViewModel.class);
    }
}
