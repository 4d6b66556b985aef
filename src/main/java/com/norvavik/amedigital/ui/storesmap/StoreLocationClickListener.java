package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

import com.norvavik.amedigital.model.Store;
import com.google.android.gms.maps.model.LatLng;

final class StoreLocationClickListener implements View.OnClickListener {
    final i.f.a.b_2 listener;
    final Store store;

    @Override
    public final void onClick(View it) {
        // Coordinates are read at click time, not when the listener is built.
        listener.a(new LatLng(store.getLatitude(), store.getLongitude()));
    }

    StoreLocationClickListener(i.f.a.b_2 listener, Store store) {
        this.listener = listener;
        this.store = store;
    }
}
