/*
 * Declares bus booking calls. searchClickBusTrips emits a ClickBusTripsWithSessionId, and
 * getClickBusTripDetail and confirmClickBusSeats each take a sessionId String alongside the trip
 * id. Seat blocking, confirmation and cancellation return Completable, so they report only success
 * or error, and payment emits a Transaction. Place search is the one streaming call.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.clickbus.ClickBusPlace;
import com.norvavik.amedigital.model.clickbus.ClickBusRule;
import com.norvavik.amedigital.model.request.ClickBusBlockSeatsRequest;
import com.norvavik.amedigital.model.request.ClickBusPaymentRequest;
import com.norvavik.amedigital.model.response.ClickBusTripDetailResponse;
import com.norvavik.amedigital.model.response.ClickBusTripsWithSessionId;

import java.util.List;

public interface ClickBusApi {

    io.reactivex.Completable cancelClickBusBooking(String id);

    /**
     * Takes the trip id and a ClickBusBlockSeatsRequest, and emits no body on success.
     */
    io.reactivex.Completable blockClickBusSeats(
        String id,
        ClickBusBlockSeatsRequest request
    );

    /**
     * selected is a List of String passed with the sessionId. Both are Strings, so swapping id and
     * sessionId still compiles.
     */
    io.reactivex.Completable confirmClickBusSeats(
        String id,
        String sessionId,
        List<String> selected
    );

    io.reactivex.Single<ClickBusRule> getClickBusRules();

    /**
     * Payment takes the same id String as the seat calls plus a ClickBusPaymentRequest, and emits
     * the resulting Transaction.
     */
    io.reactivex.Single<Transaction> payClickBus(
        String id,
        ClickBusPaymentRequest request
    );

    /**
     * Needs both the trip id and a sessionId, in that order.
     */
    io.reactivex.Single<ClickBusTripDetailResponse> getClickBusTripDetail(
        String id,
        String sessionId
    );

    /**
     * All four search arguments are plain Strings, including departureDate and passengerType, so
     * nothing here checks their format or order.
     */
    io.reactivex.Single<ClickBusTripsWithSessionId> searchClickBusTrips(
        String departureId,
        String arrivalId,
        String departureDate,
        String passengerType
    );

    /**
     * The only method here returning io.reactivex.Observable rather than io.reactivex.Single or io.reactivex.Completable.
     */
    io.reactivex.Observable<List<ClickBusPlace>> listClickBusPlaces(String searchTerm);
}
