/*
 * Turns the payment result into the view model's transaction state. A DENIED transaction becomes
 * an error resource with a fixed user message; any other transaction, null included, becomes a
 * success.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.support.error.SessionExpiredException;
import com.norvavik.amedigital.ui.utils.Resource;

public final class TransactionCallback extends ResultObserver<Transaction> {
    final PayClickBusViewModel viewModel;

    @Override
    public void onSuccess(Transaction transaction) {
        if (transaction != null && transaction.getStatus() == TransactionStatus.DENIED) {
            this.viewModel.getTransaction().setValue(Resource.factory.error(new Exception("Não foi possível processar sua requisição. Por favor, verifique os dados de pagamento e tente novamente.")));
        } else {
            this.viewModel.getTransaction().setValue(Resource.factory.success(transaction));
        }

    }

    @Override
    public void onFailure(Throwable e) {
        // An expired session only sets payLoading to true and leaves the transaction value
        // unchanged; every other failure is published as an error resource.
        if (e instanceof SessionExpiredException) {
            this.viewModel.getPayLoading().setValue(true);
        } else {
            this.viewModel.getTransaction().setValue(Resource.factory.error(e));
        }
    }

    TransactionCallback(PayClickBusViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
