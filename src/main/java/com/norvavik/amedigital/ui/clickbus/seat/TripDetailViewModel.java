/*
 * Holds state for the seat selection screen: the selected seats with their limit, the passenger
 * count, the trip id and two LiveData streams. loadTripDetail publishes loading and starts the use
 * case, and its callback later publishes success, error or the session-expired flag. setTripId
 * must be called before loadTripDetail. The use case is disposed when the view model is cleared.
 */
package com.norvavik.amedigital.ui.clickbus.seat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.clickbus.usecase.GetTripDetailUseCase;
import com.norvavik.amedigital.model.clickbus.ClickBusSeat;
import com.norvavik.amedigital.model.response.ClickBusTripDetailResponse;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.ArrayList;

public final class TripDetailViewModel extends ViewModel {
    /**
     * Seats in the order they were selected; getSelectedSeats returns this same list, not a copy.
     */
    private final ArrayList<ClickBusSeat> selectedSeats;
    private final MutableLiveData<Resource<ClickBusTripDetailResponse>> tripDetailState;
    private final GetTripDetailUseCase useCase;
    /**
     * Upper bound checked by selectSeat; it is 5 from the constructor until setMaxSeats changes
     * it.
     */
    private int maxSeats;
    /**
     * No method of this class reads it; the seat limit comes from maxSeats alone.
     */
    private int passengers;
    private String tripId;

    public final void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }

    public final MutableLiveData<Resource<ClickBusTripDetailResponse>> getTripDetailState() {
        return this.tripDetailState;
    }

    public final int getMaxSeats() {
        return this.maxSeats;
    }

    public final int getPassengers() {
        return this.passengers;
    }

    public final ArrayList<ClickBusSeat> getSelectedSeats() {
        return this.selectedSeats;
    }

    public final MutableLiveData<Boolean> getSessionExpired() {
        return this.sessionExpired;
    }

    private final MutableLiveData<Boolean> sessionExpired;

    public final void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public final void setPassengers(int passengers) {
        this.passengers = passengers;
    }

    // Returns false when the seat limit has already been reached
    public final boolean selectSeat(ClickBusSeat seat) {
        // The check is an equality test: with maxSeats 5 and five seats held, the next call
        // returns false and leaves the list unchanged.
        if (this.selectedSeats.size() == this.maxSeats) {
            return false;
        }
        this.selectedSeats.add(seat);
        return true;
    }

    public final void loadTripDetail(String sessionId) {
        // Loading is published before the request starts, so observers show progress before any
        // result arrives.
        this.tripDetailState.setValue(Resource.factory.loading());
        GetTripDetailUseCase getTripDetailUseCase = this.useCase;
        TripDetailCallback tripDetailCallback = new TripDetailCallback(this);
        GetTripDetailUseCase.Params.Factory factory = GetTripDetailUseCase.Params.FACTORY;
        String tripId = this.tripId;
        // setTripId must come first; with no trip id a NullPointerException is thrown after
        // loading has already been published.
        if (tripId != null) {
            getTripDetailUseCase.execute(tripDetailCallback, factory.create(tripId, sessionId));
        } else {
            throw new NullPointerException();
        }
    }

    public final void deselectSeat(ClickBusSeat seat) {
        // remove matches by equals and drops only the first match; removing a seat that is not
        // selected changes nothing.
        this.selectedSeats.remove(seat);
    }

    public TripDetailViewModel(GetTripDetailUseCase getTripDetailUseCase) {
        super();
        this.useCase = getTripDetailUseCase;
        this.tripDetailState = new MutableLiveData<>();
        this.sessionExpired = new MutableLiveData<>();
        this.selectedSeats = new ArrayList<>();
        this.maxSeats = 5;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing happens when the owning fragment is finally destroyed, so the use case is
        // released together with the view model.
        this.useCase.dispose();
    }
}
