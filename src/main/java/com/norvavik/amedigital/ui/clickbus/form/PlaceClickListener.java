/*
 * Row click handler that passes its bound place to the adapter's listener function, so the
 * adapter's owner decides what choosing a place does.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import android.view.View;

import com.norvavik.amedigital.model.clickbus.ClickBusPlace;

final class PlaceClickListener implements View.OnClickListener {
    final ClickBusPlacesAdapter adapter;
    final ClickBusPlace place;

    @Override
    public final void onClick(View view) {
        adapter.getListener().invoke(place);
    }

    PlaceClickListener(ClickBusPlacesAdapter adapter, ClickBusPlace place) {
        this.adapter = adapter;
        this.place = place;
    }
}
