/*
 * Writes the account-type list into BankAccountViewModel's account-types LiveData as a Resource,
 * and treats a missing or empty list as an error rather than as an empty success.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.model.bank.BankAccountType;
import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

/**
 * A {@link ResultObserver} that sets the current state of the given {@link BankAccountViewModel} instance
 * with an list of {@link BankAccountType}.
 */
public final class BankAccountTypesCallback extends ResultObserver<List<? extends BankAccountType>> {
    final BankAccountViewModel viewModel;

    BankAccountTypesCallback(BankAccountViewModel bankViewModel) {
        super();
        this.viewModel = bankViewModel;
    }

    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getAccountTypesLiveData().setValue(Resource.factory.error(e));
    }

    @Override
    public void onSuccess(List<? extends BankAccountType> result) {
        if (result != null && !result.isEmpty()) {
            // The cast narrows the wildcard list type to the LiveData's element type; the list
            // itself is passed through unchanged.
            this.viewModel.getAccountTypesLiveData().setValue(Resource.factory.success((List<BankAccountType>) result));
        } else {
            // Observers thus never receive a success with no account types to show.
            this.viewModel.getAccountTypesLiveData().setValue(Resource.factory.error(new Exception("")));
        }
    }
}
