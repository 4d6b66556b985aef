/*
 * Observes the posters Resource LiveData and routes each status to one screen method of
 * EventPostersActivity: the loading state, the loaded events, the network-error state or an error
 * message. A null resource, or one whose status is null, is ignored, so the screen keeps whatever
 * it showed before.
 */
package com.norvavik.amedigital.ui.ingresse.posters;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.ticketevents.EventsPayload;
import com.norvavik.amedigital.ui.utils.Resource;

final class EventPostersStateObserver<T> implements Observer<Resource<EventsPayload>> {
    final EventPostersActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Resource<EventsPayload> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        if (status != null) {
            // NET_ERROR shows the network-error state, while ERROR shows the resource message.
            switch (status) {
                case LOADING:
                    EventPostersActivity.access$showLoadingState(this.activity);
                    break;
                case SUCCESS:
                    EventPostersActivity eventPostersActivity = this.activity;
                    // The payload from getData is passed on as is, with no null check at this
                    // point.
                    eventPostersActivity.onEventsLoaded(resource.getData());
                    break;
                case NET_ERROR:
                    EventPostersActivity.access$showNetworkErrorState(this.activity);
                    break;
                case ERROR:
                    EventPostersActivity.access$showErrorFor(this.activity, resource.getMessage());
                    break;
                // Any other status changes nothing on screen.
                default:
                    break;
            }
        }
    }

    EventPostersStateObserver(EventPostersActivity eventPostersActivity) {
        this.activity = eventPostersActivity;
    }
}
