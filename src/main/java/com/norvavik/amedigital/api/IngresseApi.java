/*
 * Declares event ticket calls. Events and their rules are read as payloads, a single event is read
 * by categoryId, and tickets by check-in and event id. Payment emits a Transaction, purchased
 * events come back as one response object, and orders are cancelled by id.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.ingresse.IngresseEvent;
import com.norvavik.amedigital.model.ingresse.request.IngressePaymentRequest;
import com.norvavik.amedigital.model.ingresse.response.IngressePurchasedEventsResponse;
import com.norvavik.amedigital.model.response.IngresseTicketResponse;
import com.norvavik.amedigital.model.ticketevents.EventRulesPayload;
import com.norvavik.amedigital.model.ticketevents.EventsPayload;

public interface IngresseApi {

    /**
     * Takes no arguments and emits the whole EventsPayload.
     */
    io.reactivex.Single<EventsPayload> getTicketEvents();

    io.reactivex.Single<Transaction> payIngresse(IngressePaymentRequest request);

    /**
     * The lookup key is a categoryId String, not an event id.
     */
    io.reactivex.Single<IngresseEvent> getIngresseEvent(String categoryId);

    /**
     * checkIn comes before eventId, and both are Strings, so swapping them compiles.
     */
    io.reactivex.Single<IngresseTicketResponse> getIngresseTicket(
        String checkIn,
        String eventId
    );

    /**
     * Cancels by orderId and returns io.reactivex.Completable with no typed body.
     */
    io.reactivex.Completable cancelIngresseOrder(String orderId);

    io.reactivex.Single<EventRulesPayload> getEventRules();

    /**
     * Takes no arguments and emits one response wrapper rather than a List.
     */
    io.reactivex.Single<IngressePurchasedEventsResponse> listPurchasedIngresseEvents();
}
