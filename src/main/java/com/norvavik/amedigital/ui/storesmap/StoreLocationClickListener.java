/*
 * Binds a Kotlin one-argument function to one Store: each click builds a new LatLng from the
 * store's latitude and longitude at that moment and passes it to the function.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

import com.norvavik.amedigital.model.Store;
import com.google.android.gms.maps.model.LatLng;

final class StoreLocationClickListener implements View.OnClickListener {
    final kotlin.jvm.functions.Function1 listener;
    final Store store;

    @Override
    public final void onClick(View it) {
        listener.invoke(new LatLng(store.getLatitude(), store.getLongitude()));
    }

    StoreLocationClickListener(kotlin.jvm.functions.Function1 listener, Store store) {
        this.listener = listener;
        this.store = store;
    }
}
