/*
 * Routes the outcome of a balance request into the view model's balance LiveData, wrapping it as a
 * Resource: completion becomes an empty Resource, a response becomes a success Resource and a
 * throwable becomes an error Resource.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class BalanceResultCallback extends ResultObserver<BalanceResponse> {

    /**
     * View model whose balance state every callback method writes to.
     */
    final TransferViewModel viewModel;

    public void onComplete() {
        this.viewModel.getBalanceState().setValue(Resource.factory.empty());
    }

    @Override
    public void onSuccess(BalanceResponse response) {
        this.viewModel.getBalanceState().setValue(Resource.factory.success(response));
    }

    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getBalanceState().setValue(Resource.factory.error(e));
    }

    BalanceResultCallback(TransferViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
