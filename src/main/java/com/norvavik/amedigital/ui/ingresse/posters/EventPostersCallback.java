/*
 * Receives the outcome of the ticket-events use case that EventPostersViewModel.loadEvents starts,
 * and turns it into a Resource on the view model's postersState LiveData. A network failure
 * becomes a net-error resource, any other failure an error resource carrying the Throwable, and
 * success a success resource holding the payload. EventPostersStateObserver then reacts to that
 * value on the activity side.
 */
package com.norvavik.amedigital.ui.ingresse.posters;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ticketevents.EventsPayload;
import com.norvavik.amedigital.ui.utils.Resource;

public final class EventPostersCallback extends ResultObserver<EventsPayload> {
    final EventPostersViewModel viewModel;

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onNetworkFailure() {
        this.viewModel.getPostersState().setValue(Resource.ResourceFactory.netError());
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onFailure(Throwable e) {
        this.viewModel.getPostersState().setValue(Resource.ResourceFactory.error(e));
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onSuccess(EventsPayload eventsPayload) {
        this.viewModel.getPostersState().setValue(Resource.ResourceFactory.success(eventsPayload));
    }

    EventPostersCallback(EventPostersViewModel eventPostersViewModel) {
        this.viewModel = eventPostersViewModel;
    }
}
