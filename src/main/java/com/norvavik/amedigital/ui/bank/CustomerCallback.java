package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * A {@link ResultObserver} that posts the customer to the given {@link BankAccountViewModel} instance;
 * the form's observer of the customer starts the bank list, and so on down the chain.
 */
public final class CustomerCallback extends ResultObserver<User> {
    final BankAccountViewModel viewModel;

    CustomerCallback(BankAccountViewModel bankViewModel) {
        super();
        this.viewModel = bankViewModel;
    }

    @Override
    public void onFailure(Throwable e) {
        viewModel.getCustomerLiveData().setValue(Resource.factory.error(e));
    }

    /**
     * A customer without a document number counts as a failure.
     */
    @Override
    public void onSuccess(User result) {
        if (result != null) {
            CharSequence documentNumber = result.getDocumentNumber();
            if (documentNumber != null && documentNumber.length() != 0) {
                this.viewModel.getCustomerLiveData().setValue(Resource.factory.success(result));
                return;
            }
        }

        // Reached for a null user or a null or empty document number. The fixed message replaces
        // any detail.
        this.viewModel.getCustomerLiveData().setValue(Resource.factory.error(new Exception("Erro desconhecido")));
    }
}
