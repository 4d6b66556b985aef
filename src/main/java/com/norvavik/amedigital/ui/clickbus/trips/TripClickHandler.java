/*
 * One-argument Kotlin function used as the trip click callback: invoke casts its argument to
 * ClickBusTrip and hands it to the fragment's openTripFrom helper.
 */
package com.norvavik.amedigital.ui.clickbus.trips;

import com.norvavik.amedigital.model.clickbus.ClickBusTrip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TripClickHandler extends Lambda implements Function1 {
    final TripListFragment fragment;

    @Override
    public Object invoke(Object trip) {
        onTripSelected((ClickBusTrip) trip);
        return Unit.INSTANCE;
    }

    TripClickHandler(TripListFragment fragment) {
        // Arity 1 matches the single trip argument taken by invoke.
        super(1);
        this.fragment = fragment;
    }

    public final void onTripSelected(ClickBusTrip clickBusTrip) {
        TripListFragment.openTripFrom(this.fragment, clickBusTrip);
    }
}
