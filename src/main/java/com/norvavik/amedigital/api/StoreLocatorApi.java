/*
 * Declares a store search by map area.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.Store;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public interface StoreLocatorApi {

    /**
     * Takes two LatLng corners with a float between them, and emits an ArrayList.
     */
    io.reactivex.Single<ArrayList<Store>> findStoresInArea(
            LatLng northeastBound,
            float vertical,
            LatLng southwestBound
    );
}
