/*
 * Result callback for the cities use case that writes the outcome into the view model's cities
 * LiveData, as a success or an error Resource.
 */
package com.norvavik.amedigital.ui.transportcard.cities;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.transportcard.TransportCity;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class CitiesSubscriber extends ResultObserver<List<? extends TransportCity>> {
    final CitiesViewModel viewModel;

    @Override
    public void onSuccess(List<? extends TransportCity> list) {
        // The cast only narrows the wildcard list type to fit Resource<List<TransportCity>>; the
        // list itself is passed on unchanged.
        onCitiesLoaded((List<TransportCity>) list);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // LiveData.setValue must be called on the main thread, so both callbacks have to be
        // delivered on it.
        this.viewModel.getCities().setValue(Resource.Companion.error(throwable));
    }

    public void onCitiesLoaded(List<TransportCity> list) {
        this.viewModel.getCities().setValue(Resource.Companion.success(list));
    }

    CitiesSubscriber(CitiesViewModel citiesViewModel) {
        this.viewModel = citiesViewModel;
    }
}
