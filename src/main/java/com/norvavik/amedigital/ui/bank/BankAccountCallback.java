package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * A {@link ResultObserver} that posts the result of creating a bank account
 * to the given {@link BankAccountViewModel} instance.
 */
public final class BankAccountCallback extends ResultObserver<BankAccount> {
    final BankAccountViewModel viewModel;

    BankAccountCallback(BankAccountViewModel bankViewModel) {
        super();
        this.viewModel = bankViewModel;
    }

    /**
     * Failure and success both go to createBankLiveData. Observers of creation see them in the
     * same stream as the loading state that createBank sets.
     */
    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getCreateBankLiveData().setValue(Resource.factory.error(e));
    }

    @Override
    public void onSuccess(BankAccount result) {
        this.viewModel.getCreateBankLiveData().setValue(Resource.factory.success(result));
    }
}
