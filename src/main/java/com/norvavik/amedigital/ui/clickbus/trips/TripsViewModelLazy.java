/*
 * Zero-argument function that fetches the fragment-scoped TripsViewModel through
 * ViewModelProviders using the fragment's factory, so repeated calls on the same live fragment
 * return the stored instance.
 */
package com.norvavik.amedigital.ui.clickbus.trips;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TripsViewModelLazy extends Lambda<TripsViewModel> implements Function0<TripsViewModel> {
    final TripListFragment fragment;

    TripsViewModelLazy(TripListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final TripsViewModel invoke() {
        return ViewModelProviders.of(this.fragment, this.fragment.getViewModelFactory()).get(TripsViewModel.class);
    }
}
