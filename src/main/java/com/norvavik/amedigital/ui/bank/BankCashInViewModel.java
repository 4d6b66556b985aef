/*
 * Runs a cash-in request and publishes its progress. cashIn sets transactionLiveData to loading,
 * then executes CashInWithAmountUseCase with the id and an OnlyAmountRequest. TransactionObserver
 * later replaces the loading value with success or error. Both use cases are disposed in
 * onCleared.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.cashin.usecase.CashInWithAmountUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetStateTaxRules;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class BankCashInViewModel extends ViewModel {
  /**
   * Exposed as MutableLiveData through getTransactionLiveData, which lets TransactionObserver set
   * results into it.
   */
  private androidx.lifecycle.MutableLiveData<Resource<Transaction>> transactionLiveData;
  private final CashInWithAmountUseCase bankCashInUseCase;
  private final GetStateTaxRules cashOutRuleUseCase;
  private androidx.lifecycle.MutableLiveData<Resource<TransactionRule>> cashOutRuleLiveData;

  @Override
  protected void onCleared() {
    super.onCleared();
    bankCashInUseCase.dispose();
    cashOutRuleUseCase.dispose();
  }

  public final void cashIn(final String id, final long amount) {
    Intrinsics.checkParameterIsNotNull(id, "id");
    // setValue must be called on the main thread, so cashIn must be called there too. Loading is
    // set before execute, so any result written later replaces it.
    transactionLiveData.setValue(Resource.factory.loading());
    // A new observer for each call; each one keeps a reference to this view model until its result
    // arrives.
    final TransactionObserver observer = new TransactionObserver(this);
    bankCashInUseCase.execute(
        observer, CashInWithAmountUseCase.Params.Companion.create(id, new OnlyAmountRequest(amount)));
  }

  public BankCashInViewModel(
      final CashInWithAmountUseCase bankCashInUseCase,
      final GetStateTaxRules getCashOutRuleUseCase) {
    Intrinsics.checkParameterIsNotNull(bankCashInUseCase, "bankCashInUseCase");
    Intrinsics.checkParameterIsNotNull(getCashOutRuleUseCase, "getCashOutRuleUseCase");
    this.bankCashInUseCase = bankCashInUseCase;
    this.cashOutRuleUseCase = getCashOutRuleUseCase;
    this.cashOutRuleLiveData = new androidx.lifecycle.MutableLiveData<>();
    this.transactionLiveData = new androidx.lifecycle.MutableLiveData<>();
  }

  public final androidx.lifecycle.MutableLiveData<Resource<Transaction>> getTransactionLiveData() {
    return this.transactionLiveData;
  }
}
