/*
 * Store locator backed by StoresApi: findStoresInArea passes the search centre, the radius and the
 * user's current position as separate coordinates to findStores, then maps the resulting Single
 * through StoreListMapper to a bare list.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.StoreLocatorApi;
import com.norvavik.amedigital.model.Store;
import com.norvavik.amedigital.repository.api.StoresApi;
import com.google.android.gms.maps.model.LatLng;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class StoresRepository implements StoreLocatorApi {
    private final StoresApi storesService;

    @Override
    public Single<ArrayList<Store>> findStoresInArea(LatLng latLong, float radius, LatLng currentLocation) {
        Intrinsics.checkParameterIsNotNull(latLong, "latLong");
        Intrinsics.checkParameterIsNotNull(currentLocation, "currentLocation");
        // Argument order is centre latitude, centre longitude, radius, then current latitude and
        // longitude; a swap would still compile, since all are numbers.
        Single map = this.storesService.findStores(latLong.latitude, latLong.longitude, radius, currentLocation.latitude, currentLocation.longitude).map(StoreListMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "storesService.getStoresL…map { t ->  t.storesList}");
        return map;
    }

    public StoresRepository(StoresApi storesService) {
        Intrinsics.checkParameterIsNotNull(storesService, "storesService");
        this.storesService = storesService;
    }
}
