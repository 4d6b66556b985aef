package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.clickbus.ClickBusPlace;
import com.norvavik.amedigital.model.clickbus.ClickBusRule;
import com.norvavik.amedigital.model.request.ClickBusBlockSeatsRequest;
import com.norvavik.amedigital.model.request.ClickBusPaymentRequest;
import com.norvavik.amedigital.model.response.ClickBusTripDetailResponse;
import com.norvavik.amedigital.model.response.ClickBusTripsWithSessionId;

import java.util.List;

/**
 * ClickBus booking steps share a trip id; the seat confirmation and trip detail calls also take a
 * sessionId.
 */
public interface ClickBusApi {

    g.b.b_2 cancelClickBusBooking(String id);

    g.b.b_2 blockClickBusSeats(
        String id,
        ClickBusBlockSeatsRequest request
    );

    /**
     * selected holds seat identifiers as Strings, and sessionId ties them to a session.
     */
    g.b.b_2 confirmClickBusSeats(
        String id,
        String sessionId,
        List<String> selected
    );

    g.b.p<ClickBusRule> getClickBusRules();

    g.b.p<Transaction> payClickBus(
        String id,
        ClickBusPaymentRequest request
    );

    g.b.p<ClickBusTripDetailResponse> getClickBusTripDetail(
        String id,
        String sessionId
    );

    /**
     * The date and passenger type are plain Strings, so the caller sets their format.
     */
    g.b.p<ClickBusTripsWithSessionId> searchClickBusTrips(
        String departureId,
        String arrivalId,
        String departureDate,
        String passengerType
    );

    /**
     * The only method here returning g.b.g_2 rather than g.b.p or g.b.b_2.
     */
    g.b.g_2<List<ClickBusPlace>> listClickBusPlaces(String searchTerm);
}
