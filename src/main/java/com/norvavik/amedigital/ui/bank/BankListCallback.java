package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.model.bank.Bank;
import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

/**
 * A {@link ResultObserver} that posts the list of banks to the given {@link BankAccountViewModel} instance.
 */
public final class BankListCallback extends ResultObserver<List<Bank>> {
    final BankAccountViewModel viewModel;

    BankListCallback(BankAccountViewModel bankViewModel) {
        super();
        this.viewModel = bankViewModel;
    }

    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getBankListLiveData().setValue(Resource.factory.error(e));
    }

    @Override
    public void onSuccess(List<Bank> result) {
        // Only a non-empty list counts as success.
        if (result != null && !result.isEmpty()) {
            this.viewModel.getBankListLiveData().setValue(Resource.factory.success(result));
        } else {
            // A null or empty list becomes an error with an empty message.
            this.viewModel.getBankListLiveData().setValue(Resource.factory.error(new Exception("")));
        }
    }
}
