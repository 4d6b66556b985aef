/*
 * Holds the cash-in screen's state as four LiveData streams and starts the two use cases that fill
 * them. loadCreditCards marks the card list as loading and then runs the card use case; its
 * CreditCardsCallback writes success, error or network error. submitTransfer raises the loading
 * flag and runs the transfer use case; its TransactionCallback writes the transaction and the
 * response status, then lowers the flag. The callbacks reach the streams through the public
 * getters, and onCleared disposes both use cases.
 */
package com.norvavik.amedigital.ui.cashin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.cashin.usecase.CashInWithTransferUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.Transfer;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class CashInViewModel extends ViewModel {

    private final GetCreditCards creditCardsUseCase;
    private MutableLiveData<Resource<List<CreditCard>>> creditCardsLiveData;
    private final CashInWithTransferUseCase cashInUseCase;
    private MutableLiveData<Transaction> transactionLiveData;
    private MutableLiveData<ResponseStatus> responseStatusLiveData;
    private MutableLiveData<Boolean> loadingLiveData;

    @Override
    protected void onCleared() {
        // Both use cases are disposed when the ViewModel is cleared, even if only one was ever
        // started, so their pending work ends with this ViewModel.
        super.onCleared();
        this.cashInUseCase.dispose();
        this.creditCardsUseCase.dispose();
    }

    public final MutableLiveData<Resource<List<CreditCard>>> getCreditCardsLiveData() {
        return this.creditCardsLiveData;
    }

    public final MutableLiveData<Transaction> getTransactionLiveData() {
        return this.transactionLiveData;
    }

    public final MutableLiveData<ResponseStatus> getResponseStatusLiveData() {
        return this.responseStatusLiveData;
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    public final void loadCreditCards() {
        // Loading is published before the use case starts, so observers see the loading state
        // first. As with every setValue here and in the callbacks, this must run on the main
        // thread.
        this.creditCardsLiveData.setValue(Resource.factory.loading());
        // Only the callback is supplied; the use case's other parameter is left to its default.
        UseCaseExecutor.execute$default(this.creditCardsUseCase, new CreditCardsCallback(this), null, 2, null);
    }

    public final void submitTransfer(Transfer transfer) {
        // The flag stays true until TransactionCallback sets it back to false on either success or
        // failure.
        this.loadingLiveData.setValue(true);
        this.cashInUseCase.execute(new TransactionCallback(this), CashInWithTransferUseCase.Params.Companion.create(transfer));
    }

    public CashInViewModel(CashInWithTransferUseCase creditCardCashInUseCase, GetCreditCards getCreditCardsUseCase) {
        this.cashInUseCase = creditCardCashInUseCase;
        this.creditCardsUseCase = getCreditCardsUseCase;
        // All four streams are created empty here, so the getters never return null but observers
        // get no value until the first setValue.
        this.loadingLiveData = new MutableLiveData<>();
        this.transactionLiveData = new MutableLiveData<>();
        this.responseStatusLiveData = new MutableLiveData<>();
        this.creditCardsLiveData = new MutableLiveData<>();
    }

}
