/*
 * Holds the transfer screen's state in LiveData and starts the three use cases behind it: balance
 * loading, credit card loading and transfer submission. Each request first sets a loading or
 * processing value, then passes a callback class that writes the result back into the matching
 * LiveData, which the activity's observers turn into UI. The use cases are disposed when the view
 * model is cleared.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.cashout.usecase.CashOutWithTransferUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.Transfer;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.CurrencyFormatter;

import java.util.List;

public final class TransferViewModel extends ViewModel {

  private final CashOutWithTransferUseCase transferUseCase;
  private final GetBalanceUseCase getBalancesUseCase;
  private final GetCreditCards getCreditCardsUseCase;
  private MutableLiveData<Resource<BalanceResponse>> balanceState;
  /**
   * True while a transfer is being submitted; TransactionResultCallback sets it back to false on
   * both success and failure.
   */
  private MutableLiveData<Boolean> processingState;
  private MutableLiveData<Transaction> transactionState;
  /**
   * Outcome of a submission; on success transactionState is written before this, and
   * TransactionResultObserver reads it when this changes.
   */
  private MutableLiveData<ResponseStatus> responseStatusState;
  private MutableLiveData<Resource<List<CreditCard>>> creditCardsState;

  @Override
  protected void onCleared() {
    super.onCleared();
    this.transferUseCase.dispose();
    this.getCreditCardsUseCase.dispose();
    this.getBalancesUseCase.dispose();
  }

  public final MutableLiveData<Resource<BalanceResponse>> getBalanceState() {
    return this.balanceState;
  }

  public final MutableLiveData<Resource<List<CreditCard>>> getCreditCardsState() {
    return this.creditCardsState;
  }

  public final MutableLiveData<Transaction> getTransactionState() {
    return this.transactionState;
  }

  public final MutableLiveData<ResponseStatus> getResponseStatusState() {
    return this.responseStatusState;
  }

  public final MutableLiveData<Boolean> getProcessingState() {
    return this.processingState;
  }

  public final void loadBalances() {
    // Loading is set before the use case runs, so observers show the loading state before any
    // result arrives.
    this.balanceState.setValue(Resource.factory.loading());
    UseCaseExecutor.execute$default(getBalancesUseCase, new BalanceResultCallback(this), null, 2,null);
  }

  public final void loadCreditCards() {
    this.creditCardsState.setValue(Resource.factory.loading());
    UseCaseExecutor.execute$default(this.getCreditCardsUseCase, new CreditCardsResultCallback(this),null, 2, null
    );
  }

  public final void submitTransfer(String ownerId, Transfer transfer) {
    // The flag is raised before the use case runs, and the callback lowers it when a result
    // arrives.
    this.processingState.setValue(true);
    final CashOutWithTransferUseCase.Params params = CashOutWithTransferUseCase.Params.Companion.create(ownerId, transfer);
    this.transferUseCase.execute(new TransactionResultCallback(this), params);
  }

  /**
   * Parses the currency text with CurrencyFormatter and compares the result with balance, with
   * equality counting as enough: a parsed 500 against a balance of 500 returns true, and a parsed
   * 501 returns false.
   */
  public final boolean hasSufficientBalance(String value, long balance) {
    return balance >= CurrencyFormatter.INSTANCE.parseCurrency(value);
  }

  public TransferViewModel(CashOutWithTransferUseCase transferUseCase, GetBalanceUseCase
          getBalancesUseCase, GetCreditCards getCreditCardsUseCase) {

    super();
    this.transferUseCase = transferUseCase;
    this.getBalancesUseCase = getBalancesUseCase;
    this.getCreditCardsUseCase = getCreditCardsUseCase;
    // All five LiveData holders start with no value until the first request or result sets one.
    this.balanceState = new MutableLiveData<>();
    this.processingState = new MutableLiveData<>();
    this.transactionState = new MutableLiveData<>();
    this.responseStatusState = new MutableLiveData<>();
    this.creditCardsState = new MutableLiveData<>();
  }

}
