/*
 * Keeps the posters screen state across configuration changes and runs its two use cases one after
 * the other. loadEventRules starts the event-rules use case; its EventRulesCallback may store
 * maxAllowedTickets and in every case then calls loadEvents. loadEvents publishes a loading
 * Resource and starts the ticket-events use case, whose EventPostersCallback writes the outcome
 * into postersState for the activity to observe.
 */
package com.norvavik.amedigital.ui.ingresse.posters;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.loan.presentation.GetEventRules;
import com.norvavik.amedigital.loan.presentation.GetTicketEvents;
import com.norvavik.amedigital.model.ticketevents.EventsPayload;
import com.norvavik.amedigital.ui.utils.Resource;

public final class EventPostersViewModel extends ViewModel {
    /**
     * Null until a rules payload supplies a value; stays null when the rules call fails or returns
     * no limit.
     */
    private Long maxAllowedTickets;
    private final GetEventRules eventRulesUseCase;
    private final GetTicketEvents getStatementDetailUseCase;
    private final MutableLiveData<Resource<EventsPayload>> postersState;

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        super.onCleared();
        this.getStatementDetailUseCase.dispose();
    }

    public final void setMaxAllowedTickets(Long maxAllowedTickets) {
        this.maxAllowedTickets = maxAllowedTickets;
    }

    public final void loadEventRules() {
        // mask 2: the params argument keeps its default value
        UseCaseExecutor.execute$default(this.eventRulesUseCase, new EventRulesCallback(this), null, 2, null);
    }

    public final void loadEvents() {
        // LOADING is published before the request starts, so a later value from
        // EventPostersCallback replaces it.
        this.postersState.setValue(Resource.ResourceFactory.loading());
        UseCaseExecutor.execute$default(this.getStatementDetailUseCase, new EventPostersCallback(this), null, 2, null);
    }

    public final MutableLiveData<Resource<EventsPayload>> getPostersState() {
        return this.postersState;
    }

    public final Long getMaxAllowedTickets() {
        return this.maxAllowedTickets;
    }

    public EventPostersViewModel(GetTicketEvents getTicketEvents, GetEventRules getEventRules) {
        this.getStatementDetailUseCase = getTicketEvents;
        this.eventRulesUseCase = getEventRules;
        this.postersState = new MutableLiveData<>();
    }
}
