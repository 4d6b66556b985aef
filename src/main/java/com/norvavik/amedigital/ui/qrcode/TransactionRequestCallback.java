/*
 * Result callback for a transaction request that turns each outcome into a Resource on the view
 * model's qrCodeOrderResult LiveData. Success carries the Transaction, failure carries the
 * throwable, and network failure uses the networkError state, which observers see as its own
 * status.
 */
package com.norvavik.amedigital.ui.qrcode;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

public final class TransactionRequestCallback extends ResultObserver<Transaction> {
    final QrCodeViewModel viewModel;

    TransactionRequestCallback(QrCodeViewModel qrCodeViewModel) {
        this.viewModel = qrCodeViewModel;
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onSuccess(Transaction transaction) {
        this.viewModel.getQrCodeOrderResult().setValue(Resource.factory.success(transaction));
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onFailure(Throwable th) {
        this.viewModel.getQrCodeOrderResult().setValue(Resource.factory.error(th));
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onNetworkFailure() {
        this.viewModel.getQrCodeOrderResult().setValue(Resource.factory.networkError());
    }
}
