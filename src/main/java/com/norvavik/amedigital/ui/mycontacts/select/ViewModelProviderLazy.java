/*
 * Zero-argument function object that fetches the activity's SelectContactViewModel through
 * ViewModelProviders, using the base activity's factory, in a form suited to Kotlin lazy
 * initialization.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelProviderLazy extends Lambda<SelectContactViewModel> implements Function0<SelectContactViewModel> {
    final SelectContactActivity activity;

    ViewModelProviderLazy(SelectContactActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final SelectContactViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        // ViewModelProviders returns the same stored instance for the same activity across
        // configuration changes, so repeated calls do not rebuild it.
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(SelectContactViewModel.class);
    }
}
