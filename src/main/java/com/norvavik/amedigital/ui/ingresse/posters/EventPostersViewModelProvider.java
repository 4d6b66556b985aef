/*
 * Zero-argument function that, when invoked, fetches the activity-scoped EventPostersViewModel
 * through ViewModelProviders, using the activity's own view model factory so the use cases are
 * injected.
 */
package com.norvavik.amedigital.ui.ingresse.posters;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EventPostersViewModelProvider extends Lambda<EventPostersViewModel> implements Function0<EventPostersViewModel> {
    final EventPostersActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final EventPostersViewModel invoke() {
        EventPostersActivity eventPostersActivity = this.activity;
        return ViewModelProviders.of(eventPostersActivity, eventPostersActivity.getViewModelFactory()).get(EventPostersViewModel.class);
    }

    EventPostersViewModelProvider(EventPostersActivity eventPostersActivity) {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
        this.activity = eventPostersActivity;
    }
}
