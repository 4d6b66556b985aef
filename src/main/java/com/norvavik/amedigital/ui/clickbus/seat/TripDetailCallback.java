/*
 * Result callback for the trip detail request that writes each outcome into the view model's
 * LiveData. A SessionExpiredException sets the sessionExpired flag instead of publishing an error,
 * so tripDetailState keeps its last value, which is loading when the request was started by
 * loadTripDetail. Other failures become error resources, and results become success resources.
 */
package com.norvavik.amedigital.ui.clickbus.seat;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.response.ClickBusTripDetailResponse;
import com.norvavik.amedigital.support.error.SessionExpiredException;
import com.norvavik.amedigital.ui.utils.Resource;

public final class TripDetailCallback extends ResultObserver<ClickBusTripDetailResponse> {
    final TripDetailViewModel viewModel;

    TripDetailCallback(TripDetailViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (throwable instanceof SessionExpiredException) {
            this.viewModel.getSessionExpired().setValue(true);
        } else {
            this.viewModel.getTripDetailState().setValue(Resource.factory.error(throwable));
        }
    }

    @Override
    public void onSuccess(ClickBusTripDetailResponse result) {
        this.viewModel.getTripDetailState().setValue(Resource.factory.success(result));
    }
}
