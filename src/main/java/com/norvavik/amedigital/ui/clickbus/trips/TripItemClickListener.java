/*
 * Click listener tied to one row: it keeps that row's trip and the shared callback, and each tap
 * invokes the callback with that trip.
 */
package com.norvavik.amedigital.ui.clickbus.trips;

import android.view.View;

import com.norvavik.amedigital.model.clickbus.ClickBusTrip;

import kotlin.jvm.functions.Function1;

final class TripItemClickListener implements View.OnClickListener {
    final Function1 listener;
    final ClickBusTrip trip;

    TripItemClickListener(Function1 listener, ClickBusTrip trip) {
        this.listener = listener;
        this.trip = trip;
    }

    @Override
    public final void onClick(View view) {
        this.listener.invoke(this.trip);
    }
}
