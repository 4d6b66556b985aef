/*
 * Holds the trip search state for the list screen in one LiveData stream. loadTrips publishes
 * loading first, then starts the search use case with the departure date, both place ids and the
 * session id. TripsCallback later replaces the state with success or error. The use case is
 * disposed when the view model is cleared.
 */
package com.norvavik.amedigital.ui.clickbus.trips;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.clickbus.usecase.SearchTripsUseCase;
import com.norvavik.amedigital.model.response.ClickBusTripsWithSessionId;
import com.norvavik.amedigital.ui.utils.Resource;

public final class TripsViewModel extends ViewModel {
    private final SearchTripsUseCase useCase;
    private final MutableLiveData<Resource<ClickBusTripsWithSessionId>> tripsState;

    public final MutableLiveData<Resource<ClickBusTripsWithSessionId>> getTripsState() {
        return this.tripsState;
    }

    public final void loadTrips(String departureDate, String placeIdFrom, String placeIdTo, String sessionId) {
        // Publishing loading first lets observers show progress before the callback writes a
        // result.
        this.tripsState.setValue(Resource.factory.loading());
        this.useCase.execute(new TripsCallback(this), SearchTripsUseCase.Params.FACTORY.create(departureDate, placeIdFrom, placeIdTo, sessionId));
    }

    public TripsViewModel(SearchTripsUseCase searchTripsUseCase) {
        super();
        this.useCase = searchTripsUseCase;
        this.tripsState = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.useCase.dispose();
    }
}
