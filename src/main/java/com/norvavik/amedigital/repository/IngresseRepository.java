/*
 * Implements IngresseApi over TicketEventsApi, mapping each app-level call to one service call
 * under a different name. Payment purchases tickets and cancelling an order cancels a ticket,
 * while event, rule, ticket and purchased-event reads pass through. No result is transformed and
 * no error is handled here, so HTTP failures reach the caller as they are.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.ingresse.IngresseEvent;
import com.norvavik.amedigital.model.ingresse.request.IngressePaymentRequest;
import com.norvavik.amedigital.model.ingresse.response.IngressePurchasedEventsResponse;
import com.norvavik.amedigital.model.response.IngresseTicketResponse;
import com.norvavik.amedigital.model.ticketevents.EventRulesPayload;
import com.norvavik.amedigital.model.ticketevents.EventsPayload;
import com.norvavik.amedigital.repository.api.TicketEventsApi;
import io.reactivex.Completable;
import io.reactivex.Single;

public final class IngresseRepository
  implements IngresseApi
{
  private final TicketEventsApi ingresseService;
  
  public IngresseRepository(TicketEventsApi ingresseService)
  {
    this.ingresseService = ingresseService;
  }
  
  @Override
  public Completable cancelIngresseOrder(String id)
  {
    return this.ingresseService.cancelTicket(id);
  }
  
  @Override
  public Single<Transaction> payIngresse(IngressePaymentRequest ingressePaymentRequest)
  {
    return this.ingresseService.purchaseTickets(ingressePaymentRequest);
  }
  
  @Override
  public Single<EventRulesPayload> getEventRules()
  {
    return this.ingresseService.getEventRules();
  }
  
  @Override
  public Single<EventsPayload> getTicketEvents()
  {
    return this.ingresseService.getEvents();
  }
  
  @Override
  public Single<IngressePurchasedEventsResponse> listPurchasedIngresseEvents()
  {
    return this.ingresseService.getPurchasedEvents();
  }
  
  @Override
  public Single<IngresseTicketResponse> getIngresseTicket(String eventId, String sessionId)
  {
    // Tickets are looked up per event and session, so both ids go out together.
    return this.ingresseService.getEventTickets(eventId, sessionId);
  }
  
  @Override
  public Single<IngresseEvent> getIngresseEvent(String eventId)
  {
    // The event is fetched through the service's getEventSession call, keyed by the event id
    // alone.
    return this.ingresseService.getEventSession(eventId);
  }
}
