/*
 * Writes the outcome of updating a bank account into BankAccountViewModel's updated-account
 * LiveData as a Resource: the returned account on success, the throwable on failure.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * A {@link ResultObserver} that posts the updated bank account to the given {@link BankAccountViewModel} instance.
 */
public final class UpdateBankAccountCallback extends ResultObserver<BankAccount> {
    final BankAccountViewModel viewModel;

    UpdateBankAccountCallback(BankAccountViewModel bankViewModel) {
        super();
        this.viewModel = bankViewModel;
    }

    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getUpdatedAccountLiveData().setValue(Resource.factory.error(e));
    }

    @Override
    public void onSuccess(BankAccount result) {
        // The account is posted as returned, so a null result still arrives as a success.
        this.viewModel.getUpdatedAccountLiveData().setValue(Resource.factory.success(result));
    }
}
