/*
 * Turns the payment use case's outcome into the view model's transaction state, reporting a denied
 * transaction as an error.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.ui.utils.Resource;

public final class TransactionObserver extends ResultObserver<Transaction> {
    final PayIngresseViewModel viewModel;
    
    TransactionObserver(PayIngresseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Transaction transaction) {
        // Only a DENIED status becomes an error, carrying a fixed user-facing message. A null
        // transaction or any other status is published as success unchanged.
        if ((transaction != null ? transaction.getStatus() : null) == TransactionStatus.DENIED) {
            viewModel.getTransaction().setValue(Resource.factory.error(new Exception("Não foi possível processar sua requisição. Por favor, verifique os dados de pagamento e tente novamente.")));
        } else {
            viewModel.getTransaction().setValue(Resource.factory.success(transaction));
        }
    }
    
    @Override
    public void onFailure(Throwable e) {
        viewModel.getTransaction().setValue(Resource.factory.error(e));
    }
}
