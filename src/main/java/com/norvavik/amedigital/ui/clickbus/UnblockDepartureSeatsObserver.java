package com.norvavik.amedigital.ui.clickbus;

import com.norvavik.amedigital.support.error.SessionExpiredException;
import com.norvavik.amedigital.ui.utils.Resource;

import g.b.f.a_2;
import i.f.b.Intrinsics;

/**
 * This is the first step of the unblock chain started by unblockDepartureSeats.
 */
public final class UnblockDepartureSeatsObserver extends a_2 {
    final ClickBusViewModel viewModel;

    UnblockDepartureSeatsObserver(ClickBusViewModel clickBusViewModel) {
        this.viewModel = clickBusViewModel;
    }

    @Override
    public void d() {
        // continue with the return seats when a return trip was booked
        if (this.viewModel.getBooking().getSelectedReturnSeats() != null) {
            // The final result then comes from UnblockReturnSeatsObserver, so nothing is posted
            // here.
            ClickBusViewModel.unblockReturnSeatsFor(this.viewModel);
        } else {
            this.viewModel.getUnblockDepartureResult().b(Resource.FACTORY.success(Boolean.valueOf(true)));
        }
    }

    @Override
    public void a(Throwable th) {
        Intrinsics.b(th, "e");
        // A session expiry sets seatsBlocked and leaves unblockDepartureResult at its loading
        // value.
        if (th instanceof SessionExpiredException) {
            this.viewModel.getSeatsBlocked().b(Boolean.valueOf(true));
        } else {
            this.viewModel.getUnblockDepartureResult().b(Resource.FACTORY.error(th));
        }
    }
}
