/*
 * Factory lambda behind the fragment's lazy view model. On first access it fetches a
 * SessionBaseActivityViewModel scoped to the fragment, using the fragment's view model factory.
 */
package com.norvavik.amedigital.ui.sessionbase.fragment;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivityViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SessionViewModelLazy extends Lambda<SessionBaseActivityViewModel> implements Function0<SessionBaseActivityViewModel> {
    final SessionBaseFragment fragment;

    SessionViewModelLazy(SessionBaseFragment sessionBaseFragment) {
        super(0);
        this.fragment = sessionBaseFragment;
    }

    @Override
    public final SessionBaseActivityViewModel invoke() {
        // onCreate forces this to run through clearSession, so the fragment's view model factory
        // must be ready by then. ViewModelProviders.of also needs the fragment to be attached to
        // an activity.
        return ViewModelProviders.of(this.fragment, this.fragment.getViewModelFactory()).get(SessionBaseActivityViewModel.class);
    }
}
