/*
 * Retrofit declarations for event tickets: listing events, rules, an event's session and a
 * session's tickets, then purchasing, listing purchases and cancelling by order id. The events
 * list has its status filter fixed in the path annotation, so callers cannot change it.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.ingresse.IngresseEvent;
import com.norvavik.amedigital.model.ingresse.request.IngressePaymentRequest;
import com.norvavik.amedigital.model.ingresse.response.IngressePurchasedEventsResponse;
import com.norvavik.amedigital.model.response.IngresseTicketResponse;
import com.norvavik.amedigital.model.ticketevents.EventRulesPayload;
import com.norvavik.amedigital.model.ticketevents.EventsPayload;

import io.reactivex.Single;
import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface TicketEventsApi {

    // ==================== Events ====================

    @GET("/api/services/events-tickets/events?status=PENDING_READ,READ")
    Single<EventsPayload> getEvents();

    @GET("/api/services/events-tickets/events/rules")
    Single<EventRulesPayload> getEventRules();

    @GET("/api/services/events-tickets/events/{eventId}/session")
    Single<IngresseEvent> getEventSession(@Path("eventId") String eventId);

    /**
     * Both ids fill path segments, and Retrofit URL-encodes each value by default.
     */
    @GET("/api/services/events-tickets/events/{eventId}/{sessionId}/tickets")
    Single<IngresseTicketResponse> getEventTickets(
            @Path("eventId") String eventId,
            @Path("sessionId") String sessionId);

    // ==================== Purchases ====================

    @POST("/api/services/events-tickets/tickets")
    Single<Transaction> purchaseTickets(@Body IngressePaymentRequest request);

    @GET("/api/services/events-tickets/tickets")
    Single<IngressePurchasedEventsResponse> getPurchasedEvents();

    /**
     * Cancels by order id under the same tickets path used for purchase and listing, and reports
     * only success or error.
     */
    @DELETE("/api/services/events-tickets/tickets/{orderId}")
    Completable cancelTicket(@Path("orderId") String orderId);
}
