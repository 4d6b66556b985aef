/*
 * Writes the outcome of loading one bank account into BankAccountViewModel's account LiveData as a
 * Resource: the account on success, the throwable on failure.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * A {@link ResultObserver} that posts the loaded bank account to the given {@link BankAccountViewModel} instance.
 */
public final class BankAccountDetailCallback extends ResultObserver<BankAccount> {
    final BankAccountViewModel viewModel;

    BankAccountDetailCallback(BankAccountViewModel bankViewModel) {
        super();
        this.viewModel = bankViewModel;
    }

    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getAccountLiveData().setValue(Resource.factory.error(e));
    }

    @Override
    public void onSuccess(BankAccount result) {
        // The result is passed on as is, so a null account still arrives as a success.
        this.viewModel.getAccountLiveData().setValue(Resource.factory.success(result));
    }
}
