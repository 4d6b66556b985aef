/*
 * Writes the progress of a Boolean check into BilletViewModel's boolean result as Resource values:
 * loading first, then either success with the Boolean or error with the Throwable.
 */
package com.norvavik.amedigital.ui.billet;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

public final class BilletVerificationCallback extends ResultObserver<Boolean> {
    final BilletViewModel viewModel;

    BilletVerificationCallback(BilletViewModel billetViewModel) {
        super();
        this.viewModel = billetViewModel;
    }

    public void onLoading() {
        BilletViewModel.getBooleanResult(this.viewModel).setValue(Resource.factory.loading());
    }

    @Override
    public void onSuccess(Boolean bool) {
        BilletViewModel.getBooleanResult(this.viewModel).setValue(Resource.factory.success(bool));
    }

    @Override
    public void onFailure(Throwable th) {
        BilletViewModel.getBooleanResult(this.viewModel).setValue(Resource.factory.error(th));
    }
}
