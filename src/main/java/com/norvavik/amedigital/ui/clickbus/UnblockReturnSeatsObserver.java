/*
 * Reports the return-leg unblock, the last step of the chain, on unblockDepartureResult as success
 * or error.
 */
package com.norvavik.amedigital.ui.clickbus;

import com.norvavik.amedigital.ui.utils.Resource;

import io.reactivex.observers.DisposableCompletableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class UnblockReturnSeatsObserver extends DisposableCompletableObserver {
    final ClickBusViewModel viewModel;

    UnblockReturnSeatsObserver(ClickBusViewModel clickBusViewModel) {
        this.viewModel = clickBusViewModel;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        // Unlike the departure observer, this one does not single out an expired session; every
        // error becomes an error Resource.
        this.viewModel.getUnblockDepartureResult().setValue(Resource.FACTORY.error(th));
    }

    @Override
    public void onComplete() {
        this.viewModel.getUnblockDepartureResult().setValue(Resource.FACTORY.success(Boolean.valueOf(true)));
    }
}
