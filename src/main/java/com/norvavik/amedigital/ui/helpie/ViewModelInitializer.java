/*
 * Lazy initializer the activity uses to get its HelpieViewModel from the ViewModel store with the
 * activity's factory, so the same instance survives configuration changes.
 */
package com.norvavik.amedigital.ui.helpie;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelInitializer extends Lambda<HelpieViewModel> implements Function0<HelpieViewModel> {

    private final HelpieActivity activity;

    ViewModelInitializer(HelpieActivity activity) {
        // Zero is the function's arity, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final HelpieViewModel invoke() {
        HelpieActivity activity = this.activity;
        return ViewModelProviders.of(activity, activity.getViewModelFactory()).get(HelpieViewModel.class);
    }

}
