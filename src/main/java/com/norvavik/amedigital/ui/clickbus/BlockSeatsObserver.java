/*
 * Feeds the outcome of ClickBusViewModel.blockSeats back into that view model, turning a
 * connection error, completion or failure into a Resource on blockSeatsResult.
 */
package com.norvavik.amedigital.ui.clickbus;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.support.error.NoInternetException;
import com.norvavik.amedigital.support.error.SessionExpiredException;
import com.norvavik.amedigital.ui.utils.Resource;

public final class BlockSeatsObserver extends ErrorObserver {
    final ClickBusViewModel viewModel;

    BlockSeatsObserver(ClickBusViewModel clickBusViewModel) {
        this.viewModel = clickBusViewModel;
    }

    @Override
    public void onConnectionError() {
        // Connection errors are reported as their own NoInternetException rather than as the raw
        // cause.
        this.viewModel.getBlockSeatsResult().setValue(Resource.FACTORY.error(new NoInternetException(null, 1, null)));
    }

    @Override
    public void onCompletion() {
        this.viewModel.getBlockSeatsResult().setValue(Resource.FACTORY.success(Boolean.valueOf(true)));
    }

    @Override
    public void onFailure(Throwable throwable) {
        // An expired session only sets seatsBlocked to true, so blockSeatsResult keeps the loading
        // value that blockSeats posted.
        if (throwable instanceof SessionExpiredException) {
            this.viewModel.getSeatsBlocked().setValue(Boolean.valueOf(true));
        } else {
            this.viewModel.getBlockSeatsResult().setValue(Resource.FACTORY.error(throwable));
        }
    }
}
