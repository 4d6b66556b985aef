/*
 * Writes the billet payment outcome into the view model's transaction LiveData as a Resource:
 * success wraps the transaction, failure wraps the throwable, and onComplete writes
 * Resource.factory.loadingState().
 */
package com.norvavik.amedigital.ui.pay.billet;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

public final class BilletTransactionCallback extends ResultObserver<Transaction> {
    final BilletPaymentViewModel viewModel;

    public void onComplete() {
        // Replaces whatever Resource the transaction LiveData held with the loadingState value.
        this.viewModel.getTransaction().setValue(Resource.factory.loadingState());
    }

    BilletTransactionCallback(BilletPaymentViewModel billetPaymentViewModel) {
        this.viewModel = billetPaymentViewModel;
    }

    @Override
    public void onSuccess(Transaction transaction) {
        this.viewModel.getTransaction().setValue(Resource.factory.success(transaction));
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getTransaction().setValue(Resource.factory.error(th));
    }
}
