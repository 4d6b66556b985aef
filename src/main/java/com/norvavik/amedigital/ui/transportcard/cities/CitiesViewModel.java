/*
 * View model holding the cities LiveData. loadCities first publishes a loading Resource, then runs
 * the cities use case with a CitiesSubscriber that later sets a success or an error Resource.
 */
package com.norvavik.amedigital.ui.transportcard.cities;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.transport.GetCitiesUseCase;
import com.norvavik.amedigital.model.transportcard.TransportCity;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CitiesViewModel extends ViewModel {
    private final GetCitiesUseCase useCase;
    private MutableLiveData<Resource<List<TransportCity>>> cities;

    public final MutableLiveData<Resource<List<TransportCity>>> getCities() {
        return this.cities;
    }

    public final void loadCities() {
        // Loading is published before the use case starts, so observers can react before any
        // result arrives.
        this.cities.setValue(Resource.Companion.loading());
        UseCaseExecutor.execute(this.useCase, new CitiesSubscriber(this), null, 2, null);
    }

    public CitiesViewModel(GetCitiesUseCase getCitiesUseCase) {
        // A null use case fails here with an exception, not later in loadCities.
        Intrinsics.checkParameterIsNotNull(getCitiesUseCase, "getTransportCitiesUseCase");
        this.useCase = getCitiesUseCase;
        // A new MutableLiveData holds no value, so observers receive nothing until loadCities or
        // the subscriber sets one.
        this.cities = new MutableLiveData<>();
    }
}
