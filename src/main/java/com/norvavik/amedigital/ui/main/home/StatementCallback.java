/*
 * Writes one page of transactions, or the failure, to HomeViewModel's transactionsLiveData; each
 * result replaces the previous value.
 */
package com.norvavik.amedigital.ui.main.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Paging;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

public final class StatementCallback extends ResultObserver<Paging<Transaction>> {
    final HomeViewModel viewModel;

    /**
     * @param paging - lista de transações
     */
    @Override
    public void onSuccess(@Nullable Paging<Transaction> paging) {
        // A null page becomes a success with null content rather than an error or an empty list.
        viewModel.getTransactionsLiveData().setValue(Resource.factory.success(paging != null ? paging.getContent() : null));
    }

    /**
     * Network failures get their own networkError resource, separate from the other errors posted
     * by onFailure.
     */
    @Override
    public void onNetworkFailure() {
        viewModel.getTransactionsLiveData().setValue(Resource.factory.networkError());
    }

    /**
     * @param t - representa o erro
     */
    @Override
    public void onFailure(@NonNull Throwable t) {
        viewModel.getTransactionsLiveData().setValue(Resource.factory.error(t));
    }

    StatementCallback(HomeViewModel vm) {
        viewModel = vm;
    }
}
