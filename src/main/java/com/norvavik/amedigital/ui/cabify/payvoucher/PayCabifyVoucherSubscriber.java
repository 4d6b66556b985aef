/*
 * Turns the payment result into a Resource on the view model's transaction LiveData, replacing the
 * loading value set when the payment was started.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionStatus;
import com.norvavik.amedigital.ui.utils.Resource;

public final class PayCabifyVoucherSubscriber extends ResultObserver<Transaction> {
    final CabifyVoucherViewModel viewModel;

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onSuccess(Transaction transaction) {
        // A DENIED transaction reaches onSuccess but is published as an error carrying a fixed
        // user-facing message, so observers handle it like a failed call.
        if ((transaction != null ? transaction.getStatus() : null) == TransactionStatus.DENIED) {
            this.viewModel.getTransaction().setValue(Resource.Factory.error(new Exception("Não foi possível processar sua requisição. Por favor, verifique os dados de pagamento e tente novamente.")));
        } else {
            // Any other status, and a null transaction, is published as a success.
            this.viewModel.getTransaction().setValue(Resource.Factory.success(transaction));
        }
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onFailure(Throwable throwable) {
        this.viewModel.getTransaction().setValue(Resource.Factory.error(throwable));
    }

    PayCabifyVoucherSubscriber(CabifyVoucherViewModel cabifyVoucherViewModel) {
        this.viewModel = cabifyVoucherViewModel;
    }
}
