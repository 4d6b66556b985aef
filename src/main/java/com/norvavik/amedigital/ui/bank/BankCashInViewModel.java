package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.cashin.usecase.CashInWithAmountUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetStateTaxRules;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;
import com.norvavik.amedigital.ui.utils.Resource;

import i.f.b.Intrinsics;

/**
 * Runs a cash-in for an account id and amount. Progress and outcome are exposed as Resource states
 * in transactionLiveData.
 */
public final class BankCashInViewModel extends ViewModel {
  private androidx.lifecycle.w<Resource<Transaction>> transactionLiveData;
  private final CashInWithAmountUseCase bankCashInUseCase;
  private final GetStateTaxRules cashOutRuleUseCase;
  private androidx.lifecycle.w<Resource<TransactionRule>> cashOutRuleLiveData;

  /**
   * Both use cases are disposed in this override, after the superclass call.
   */
  @Override
  protected void a() {
    super.a();
    bankCashInUseCase.dispose();
    cashOutRuleUseCase.dispose();
  }

  /**
   * Loading is published before the request starts. TransactionObserver later replaces it with
   * success or error.
   */
  public final void cashIn(final String id, final long amount) {
    Intrinsics.b(id, "id");
    transactionLiveData.b(Resource.factory.loading());
    final TransactionObserver observer = new TransactionObserver(this);
    bankCashInUseCase.execute(
        observer, CashInWithAmountUseCase.Params.Companion.create(id, new OnlyAmountRequest(amount)));
  }

  public BankCashInViewModel(
      final CashInWithAmountUseCase bankCashInUseCase,
      final GetStateTaxRules getCashOutRuleUseCase) {
    Intrinsics.b(bankCashInUseCase, "bankCashInUseCase");
    Intrinsics.b(getCashOutRuleUseCase, "getCashOutRuleUseCase");
    this.bankCashInUseCase = bankCashInUseCase;
    this.cashOutRuleUseCase = getCashOutRuleUseCase;
    this.cashOutRuleLiveData = new androidx.lifecycle.w<>();
    this.transactionLiveData = new androidx.lifecycle.w<>();
  }

  public final androidx.lifecycle.w<Resource<Transaction>> getTransactionLiveData() {
    return this.transactionLiveData;
  }
}
