/*
 * Receives the completion of the departure-seat unblock, then either starts the return-leg unblock
 * through ClickBusViewModel.unblockReturnSeatsFor or reports success on unblockDepartureResult.
 */
package com.norvavik.amedigital.ui.clickbus;

import com.norvavik.amedigital.support.error.SessionExpiredException;
import com.norvavik.amedigital.ui.utils.Resource;

import io.reactivex.observers.DisposableCompletableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class UnblockDepartureSeatsObserver extends DisposableCompletableObserver {
    final ClickBusViewModel viewModel;

    UnblockDepartureSeatsObserver(ClickBusViewModel clickBusViewModel) {
        this.viewModel = clickBusViewModel;
    }

    @Override
    public void onComplete() {
        // continue with the return seats when a return trip was booked
        if (this.viewModel.getBooking().getSelectedReturnSeats() != null) {
            ClickBusViewModel.unblockReturnSeatsFor(this.viewModel);
        } else {
            // Success is posted here only when there are no return seats; otherwise
            // UnblockReturnSeatsObserver posts the final result.
            this.viewModel.getUnblockDepartureResult().setValue(Resource.FACTORY.success(Boolean.valueOf(true)));
        }
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        // An expired session sets seatsBlocked instead of posting an error, leaving
        // unblockDepartureResult at loading.
        if (th instanceof SessionExpiredException) {
            this.viewModel.getSeatsBlocked().setValue(Boolean.valueOf(true));
        } else {
            this.viewModel.getUnblockDepartureResult().setValue(Resource.FACTORY.error(th));
        }
    }
}
