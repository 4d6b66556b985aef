/*
 * Result callback for the trip search that publishes each outcome into the view model's
 * tripsState. Results become success resources. A NoFlightsFoundException becomes a success with
 * null data, which the observer passes on to handleTripsFrom, and any other failure becomes an
 * error resource.
 */
package com.norvavik.amedigital.ui.clickbus.trips;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.response.ClickBusTripsWithSessionId;
import com.norvavik.amedigital.support.error.NoFlightsFoundException;
import com.norvavik.amedigital.ui.utils.Resource;

public final class TripsCallback extends ResultObserver<ClickBusTripsWithSessionId> {
    final TripsViewModel viewModel;

    TripsCallback(TripsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // No trips found is reported as an empty success
        if (throwable instanceof NoFlightsFoundException) {
            this.viewModel.getTripsState().setValue(Resource.factory.success(null));
        } else {
            this.viewModel.getTripsState().setValue(Resource.factory.error(throwable));
        }
    }

    @Override
    public void onSuccess(ClickBusTripsWithSessionId result) {
        this.viewModel.getTripsState().setValue(Resource.factory.success(result));
    }
}
