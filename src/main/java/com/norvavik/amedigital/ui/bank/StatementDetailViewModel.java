/*
 * Holds one transaction's detail as a LiveData of Resource<Transaction> and loads it by id through
 * GetTransactionUseCase. TransactionDetailCallback writes the outcome back into the same LiveData,
 * and the use case is disposed when the view model is cleared.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.c.d.wallet.GetTransactionUseCase;

/**
 * A {@link ViewModel} that provides the {@link Transaction} statement data
 */
public final class StatementDetailViewModel extends ViewModel {
    private final GetTransactionUseCase getStatementDetailUseCase;
    private MutableLiveData<Resource<Transaction>> statementLiveData;

    public StatementDetailViewModel(GetTransactionUseCase getStatementDetailUseCase) {
        super();
        this.getStatementDetailUseCase = getStatementDetailUseCase;
        this.statementLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.getStatementDetailUseCase.dispose();
    }

    public final MutableLiveData<Resource<Transaction>> getStatementLiveData() {
        return this.statementLiveData;
    }

    public final void loadStatementDetail(String id) {
        // Loading is posted first, so observers see it until the callback replaces it; the id is
        // then wrapped in the use case's Params before execution.
        this.statementLiveData.setValue(Resource.factory.loading());
        this.getStatementDetailUseCase.execute(new TransactionDetailCallback(this), GetTransactionUseCase.Params.Companion.create(id));
    }
}
