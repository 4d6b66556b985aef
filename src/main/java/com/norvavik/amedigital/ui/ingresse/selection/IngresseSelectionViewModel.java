/*
 * Keeps the ticket-group list for the selection screen in observable form and starts loading it. A
 * caller observes getTicketGroupsLiveData and then calls loadTickets with an event id and a
 * session id. loadTickets first publishes a loading state and then hands the request to the
 * injected use case. It passes an IngresseTicketCallback built from this view model, so any later
 * update to the live data goes through that callback.
 */
package com.norvavik.amedigital.ui.ingresse.selection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.loan.presentation.GetIngresseTicket;
import com.norvavik.amedigital.model.ingresse.IngresseTicket;
import com.norvavik.amedigital.model.ingresse.IngresseTicketGroup;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class IngresseSelectionViewModel extends ViewModel {
   /**
    * Holds the state the screen observes: a Resource around the list of ticket groups, set to
    * loading at the start of each loadTickets call.
    */
   private final MutableLiveData<Resource<ArrayList<IngresseTicketGroup>>> ticketGroupsLiveData;
   private final GetIngresseTicket ticketsUseCase;
   private int ticketLimit;
   private List<IngresseTicket> tickets;

   public IngresseSelectionViewModel(GetIngresseTicket getIngresseTicketsUseCase) {
      super();
      Intrinsics.checkParameterIsNotNull(getIngresseTicketsUseCase, "getIngresseTicketsUseCase");
      this.ticketsUseCase = getIngresseTicketsUseCase;
      this.ticketGroupsLiveData = new MutableLiveData<>();
      // Starting values for the ticket limit and ticket list: four, and an empty list.
      this.ticketLimit = 4;
      this.tickets = new ArrayList<>();
   }

   public final MutableLiveData<Resource<ArrayList<IngresseTicketGroup>>> getTicketGroupsLiveData() {
      return this.ticketGroupsLiveData;
   }

   public final void loadTickets(String eventId, String sessionId) {
      Intrinsics.checkParameterIsNotNull(eventId, "eventId");
      Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
      // The loading state is set before execute, so observers see progress before any result can
      // arrive through the callback.
      this.ticketGroupsLiveData.setValue(Resource.Companion.loading());
      this.ticketsUseCase.execute(new IngresseTicketCallback(this), GetIngresseTicket.Params.Companion.create(eventId, sessionId));
   }
}
