package com.norvavik.amedigital.ui.clickbus;

import com.norvavik.amedigital.ui.utils.Resource;

import g.b.f.a_2;
import i.f.b.Intrinsics;

/**
 * Reports the return-seat unblock on unblockDepartureResult, so the whole unblock chain ends in a
 * single holder.
 */
public final class UnblockReturnSeatsObserver extends a_2 {
    final ClickBusViewModel viewModel;

    UnblockReturnSeatsObserver(ClickBusViewModel clickBusViewModel) {
        this.viewModel = clickBusViewModel;
    }

    @Override
    public void a(Throwable th) {
        Intrinsics.b(th, "e");
        this.viewModel.getUnblockDepartureResult().b(Resource.FACTORY.error(th));
    }

    @Override
    public void d() {
        this.viewModel.getUnblockDepartureResult().b(Resource.FACTORY.success(Boolean.valueOf(true)));
    }
}
