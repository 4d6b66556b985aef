/*
 * Holds the nearby-stores state. loadStores starts the GetNearbyStores use case with a fresh
 * StoresLoadCallback, which later sets success or error Resources on storesLiveData for observers.
 * The use case is disposed when the ViewModel is cleared.
 */
package com.norvavik.amedigital.ui.storesmap;

import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.model.Store;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.usecase.store.GetNearbyStores;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class StoresViewModel extends ViewModel {
    /**
     * Created empty in the constructor, so observers see no value until the first load reports.
     */
    private androidx.lifecycle.MutableLiveData<Resource<ArrayList<Store>>> storesLiveData;
    private final GetNearbyStores getStoresUseCase;

    @Override
    protected void onCleared() {
        super.onCleared();
        this.getStoresUseCase.dispose();
    }

    public final androidx.lifecycle.MutableLiveData<Resource<ArrayList<Store>>> getStoresLiveData() {
        return this.storesLiveData;
    }

    public final void loadStores(LatLng mapLatLong, float radius, LatLng currentLocation) {
        // Each call builds new params and a new callback; the result arrives only through
        // storesLiveData.
        this.getStoresUseCase.execute(new StoresLoadCallback(this), GetNearbyStores.Params.Companion.create(mapLatLong, radius, currentLocation));
    }

    public StoresViewModel(GetNearbyStores getStoresUseCase) {
        super();
        this.getStoresUseCase = getStoresUseCase;
        this.storesLiveData = new androidx.lifecycle.MutableLiveData<>();
    }
}
