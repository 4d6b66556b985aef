/*
 * Zero-argument function that fetches the fragment-scoped TripDetailViewModel through
 * ViewModelProviders using the fragment's factory. Repeated calls for the same live fragment
 * return the stored instance, and the factory runs only the first time.
 */
package com.norvavik.amedigital.ui.clickbus.seat;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TripDetailViewModelLazy extends Lambda<TripDetailViewModel> implements Function0<TripDetailViewModel> {
    final ClickBusSeatSelectionFragment fragment;

    TripDetailViewModelLazy(ClickBusSeatSelectionFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final TripDetailViewModel invoke() {
        return ViewModelProviders.of(this.fragment, this.fragment.getViewModelFactory()).get(TripDetailViewModel.class);
    }
}
