/*
 * Holds two LiveData streams of place-search results, one for the origin field and one for the
 * destination, both fed by one shared SearchPlacesUseCase. Each search first posts a loading
 * Resource, then starts the use case with a callback that posts success or error to the matching
 * stream. onCleared disposes the use case when the ViewModel is destroyed.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.clickbus.usecase.SearchPlacesUseCase;
import com.norvavik.amedigital.model.clickbus.ClickBusPlace;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClickBusPlacesViewModel extends ViewModel {
    private final SearchPlacesUseCase findClickBusPlacesUseCase;
    private final MutableLiveData<Resource<List<ClickBusPlace>>> fromPlaces;
    private final MutableLiveData<Resource<List<ClickBusPlace>>> toPlaces;

    @Override
    protected void onCleared() {
        super.onCleared();
        this.findClickBusPlacesUseCase.dispose();
    }

    public final MutableLiveData<Resource<List<ClickBusPlace>>> getFromPlaces() {
        return this.fromPlaces;
    }

    public final MutableLiveData<Resource<List<ClickBusPlace>>> getToPlaces() {
        return this.toPlaces;
    }

    public final void searchTo(String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        // Loading is posted before execute, so observers see LOADING ahead of whatever the
        // callback later posts; setValue must be called on the main thread.
        this.toPlaces.setValue(Resource.ResourceFactory.loading());
        this.findClickBusPlacesUseCase.execute(new ToSearchCallback(this), SearchPlacesUseCase.Params.FACTORY.create(query));
    }

    public final void searchFrom(String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        this.fromPlaces.setValue(Resource.ResourceFactory.loading());
        // Both searches share one use case, and the callback passed in decides which stream
        // receives the result.
        this.findClickBusPlacesUseCase.execute(new FromSearchCallback(this), SearchPlacesUseCase.Params.FACTORY.create(query));
    }

    public ClickBusPlacesViewModel(SearchPlacesUseCase findClickBusPlacesUseCase) {
        Intrinsics.checkParameterIsNotNull(findClickBusPlacesUseCase, "findClickBusPlacesUseCase");
        this.findClickBusPlacesUseCase = findClickBusPlacesUseCase;
        this.fromPlaces = new MutableLiveData<>();
        this.toPlaces = new MutableLiveData<>();
    }
}
