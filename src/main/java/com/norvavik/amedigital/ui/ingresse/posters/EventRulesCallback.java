/*
 * Handles the event-rules result and then moves on to loading the events in every case, so a
 * failed rules call never blocks the posters list.
 */
package com.norvavik.amedigital.ui.ingresse.posters;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ticketevents.EventRulesPayload;

public final class EventRulesCallback extends ResultObserver<EventRulesPayload> {
    final EventPostersViewModel viewModel;

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onNetworkFailure() {
        this.viewModel.loadEvents();
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onSuccess(EventRulesPayload eventRulesPayload) {
        // A limit is stored only when both the payload and its maxAllowedTickets are non-null;
        // otherwise the earlier value, null by default, is kept.
        if (eventRulesPayload != null) {
            Long maxAllowedTickets = eventRulesPayload.getMaxAllowedTickets();
            if (maxAllowedTickets != null) {
                this.viewModel.setMaxAllowedTickets(maxAllowedTickets);
            }
        }
        this.viewModel.loadEvents();
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onFailure(Throwable e) {
        this.viewModel.loadEvents();
    }

    EventRulesCallback(EventPostersViewModel eventPostersViewModel) {
        this.viewModel = eventPostersViewModel;
    }
}
