/*
 * Observer that routes each trips resource to static helpers of the list fragment by status.
 * Loading calls reloadTripsFor, and success hands the data to handleTripsFrom, with null when no
 * trips were found. An error passes its message to showErrorFrom, and a network error calls it
 * with a null message. Other statuses do nothing.
 */
package com.norvavik.amedigital.ui.clickbus.trips;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.response.ClickBusTripsWithSessionId;
import com.norvavik.amedigital.ui.utils.Resource;

final class TripsObserver<T> implements Observer<Resource<ClickBusTripsWithSessionId>> {
    final TripListFragment fragment;

    TripsObserver(TripListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Resource<ClickBusTripsWithSessionId> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                TripListFragment.reloadTripsFor(this.fragment);
                break;
            case SUCCESS:
                TripListFragment.handleTripsFrom(this.fragment, resource.getData());
                break;
            case ERROR:
                TripListFragment.showErrorFrom(this.fragment, resource.getMessage());
                break;
            case NET_ERROR:
                TripListFragment.showErrorFrom(this.fragment, (String) null);
                break;
            default:
                break;
        }
    }
}
