/*
 * Observer that routes each trip detail resource to the fragment by its status. Loading shows the
 * progress state, success passes the response data to showDetails, and error passes the resource's
 * message to showError. Any other status falls to the default branch and leaves the screen as it
 * is.
 */
package com.norvavik.amedigital.ui.clickbus.seat;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.response.ClickBusTripDetailResponse;
import com.norvavik.amedigital.ui.utils.Resource;

final class TripDetailObserver<T> implements Observer<Resource<ClickBusTripDetailResponse>> {
    final ClickBusSeatSelectionFragment fragment;

    TripDetailObserver(ClickBusSeatSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Resource<ClickBusTripDetailResponse> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                ClickBusSeatSelectionFragment.showLoading(this.fragment);
                break;
            case SUCCESS:
                ClickBusSeatSelectionFragment.showDetails(this.fragment, resource.getData());
                break;
            case ERROR:
                ClickBusSeatSelectionFragment.showError(this.fragment, resource.getMessage());
                break;
            default:
                break;
        }
    }
}
