/*
 * Stores the outcome of a recharge verification in RechargeViewModel's transaction id LiveData:
 * the id on success and the throwable on failure.
 */
package com.norvavik.amedigital.ui.phonecredits;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.response.TransactionIdResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class TransactionIdCallback extends ResultObserver<TransactionIdResponse> {
    final RechargeViewModel viewModel;

    TransactionIdCallback(RechargeViewModel rechargeViewModel) {
        this.viewModel = rechargeViewModel;
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onFailure(Throwable throwable) {
        this.viewModel.getTransactionIdLiveData().setValue(Resource.factory.error(throwable));
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onSuccess(TransactionIdResponse transactionIdResponse) {
        // A null response still posts SUCCESS with null data, and the observer passes that null on
        // to startPayment.
        this.viewModel.getTransactionIdLiveData().setValue(Resource.factory.success(transactionIdResponse != null ? transactionIdResponse.getTransactionId() : null));
    }
}
