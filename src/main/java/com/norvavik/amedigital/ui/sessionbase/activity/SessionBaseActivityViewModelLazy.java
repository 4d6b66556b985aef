/*
 * Factory lambda behind the activity's lazy view model. On first access it asks ViewModelProviders
 * for the SessionBaseActivityViewModel scoped to the activity, using the activity's view model
 * factory.
 */
package com.norvavik.amedigital.ui.sessionbase.activity;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SessionBaseActivityViewModelLazy extends Lambda<SessionBaseActivityViewModel> implements Function0<SessionBaseActivityViewModel> {
    final SessionBaseActivity activity;

    SessionBaseActivityViewModelLazy(SessionBaseActivity sessionBaseActivity) {
        super(0);
        this.activity = sessionBaseActivity;
    }

    @Override
    public final SessionBaseActivityViewModel invoke() {
        // Runs on first access, so getViewModelFactory must already return a usable factory by the
        // time onCreate reaches clearSession.
        return ViewModelProviders.of(this.activity, this.activity.getViewModelFactory()).get(SessionBaseActivityViewModel.class);
    }
}
