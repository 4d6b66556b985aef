package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.ingresse.IngresseEvent;
import com.norvavik.amedigital.model.ingresse.request.IngressePaymentRequest;
import com.norvavik.amedigital.model.ingresse.response.IngressePurchasedEventsResponse;
import com.norvavik.amedigital.model.response.IngresseTicketResponse;
import com.norvavik.amedigital.model.ticketevents.EventRulesPayload;
import com.norvavik.amedigital.model.ticketevents.EventsPayload;

/**
 * Event and rule lookups, payment, ticket fetch, order cancel, and the list of purchased events.
 */
public interface IngresseApi {

    g.b.p<EventsPayload> getTicketEvents();

    g.b.p<Transaction> payIngresse(IngressePaymentRequest request);

    g.b.p<IngresseEvent> getIngresseEvent(String categoryId);

    /**
     * checkIn comes before eventId; both are Strings, so swapped arguments still compile.
     */
    g.b.p<IngresseTicketResponse> getIngresseTicket(
        String checkIn,
        String eventId
    );

    /**
     * Cancels by orderId and returns g.b.b_2 with no typed body.
     */
    g.b.b_2 cancelIngresseOrder(String orderId);

    g.b.p<EventRulesPayload> getEventRules();

    g.b.p<IngressePurchasedEventsResponse> listPurchasedIngresseEvents();
}
