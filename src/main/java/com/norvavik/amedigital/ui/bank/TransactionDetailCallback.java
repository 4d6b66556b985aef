/*
 * Writes the outcome of loading one transaction into StatementDetailViewModel's statement LiveData
 * as a Resource, replacing the loading state that loadStatementDetail set.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * A {@link ResultObserver} that posts the loaded {@link Transaction} to the given
 * {@link StatementDetailViewModel} instance.
 */
public final class TransactionDetailCallback extends ResultObserver<Transaction> {
    final StatementDetailViewModel viewModel;

    TransactionDetailCallback(StatementDetailViewModel statementDetailViewModel) {
        super();
        this.viewModel = statementDetailViewModel;
    }

    @Override
    public void onNetworkFailure() {
        // Unlike BalanceCallback, a network failure here becomes an ordinary error carrying a
        // fixed message, so observers cannot tell it from other failures by its status.
        viewModel.getStatementLiveData().setValue(Resource.factory.error(new Exception("Não foi possível realizar essa operação.")));
    }

    @Override
    public void onSuccess(Transaction result) {
        viewModel.getStatementLiveData().setValue(Resource.factory.success(result));
    }

    @Override
    public void onFailure(Throwable e) {
        viewModel.getStatementLiveData().setValue(Resource.factory.error(e));
    }
}
