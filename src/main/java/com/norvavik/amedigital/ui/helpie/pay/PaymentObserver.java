/*
 * Turns the payment use case's outcome into the view model's transaction Resource. Failures become
 * an error Resource. A successful reply is checked for a DENIED status, which is also published as
 * an error with a fixed user-facing message. Any other reply, including null, is published as
 * success.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.ui.utils.Resource;

public final class PaymentObserver extends ResultObserver<Transaction> {
    final PayHelpieViewModel viewModel;

    PaymentObserver(PayHelpieViewModel payHelpieViewModel) {
        super();
        this.viewModel = payHelpieViewModel;
    }

    @Override
    public void onFailure(Throwable th) {
        // The error Resource replaces the loading value set by submitPayment.
        this.viewModel.getTransaction().setValue(Resource.Factory.error(th));
    }

    // A denied transaction is reported as an error
    @Override
    public void onSuccess(Transaction transaction) {
        if ((transaction != null ? transaction.getStatus() : null) == TransactionStatus.DENIED) {
            this.viewModel.getTransaction().setValue(Resource.Factory.error(new Exception("Não foi possível processar sua requisição. Por favor, verifique os dados de pagamento e tente novamente.")));
        } else {
            this.viewModel.getTransaction().setValue(Resource.Factory.success(transaction));
        }
    }
}
