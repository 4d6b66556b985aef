/*
 * Wraps the recharge transaction use case outcome in a Resource and publishes it to the view
 * model's transaction result, replacing the loading state set on submit.
 */
package com.norvavik.amedigital.ui.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

public final class TransactionUseCaseCallback extends ResultObserver<Transaction> {
    final PayMobileRechargeViewModel viewModel;

    @Override
    public void onSuccess(Transaction t) {
        this.viewModel.getTransactionResult().setValue(Resource.factory.success(t));
    }

    @Override
    public void onFailure(Throwable ex) {
        // The throwable is kept inside the error resource for observers.
        this.viewModel.getTransactionResult().setValue(Resource.factory.error(ex));
    }

    TransactionUseCaseCallback(PayMobileRechargeViewModel $receiver) {
        this.viewModel = $receiver;
    }
}
