/*
 * Turns the three ResultObserver outcomes into Resource values on ReceivePayViewModel's order
 * LiveData; these use setValue, so the callbacks must arrive on the main thread.
 */
package com.norvavik.amedigital.ui.pay.receive;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * Publishes the created order, or the error, on the view model's order.
 */
final class OrderCallback extends ResultObserver<Transaction> {
    final ReceivePayViewModel viewModel;

    OrderCallback(ReceivePayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Transaction transaction) {
        this.viewModel.getOrder().setValue(Resource.factory.success(transaction));
    }

    @Override
    public void onFailure(Throwable error) {
        this.viewModel.getOrder().setValue(Resource.factory.error(error));
    }

    /**
     * Connection failures use networkError and carry no throwable, unlike onFailure.
     */
    @Override
    public void onNetworkFailure() {
        this.viewModel.getOrder().setValue(Resource.factory.networkError());
    }
}
