/*
 * Supplies BankCashInViewModel instances for injection. Each get() takes one use case from each of
 * the two providers and passes both to the constructor, and create is a static shorthand for the
 * constructor.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.cashin.usecase.CashInWithAmountUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetStateTaxRules;

import javax.inject.Provider;

public final class BankCashInViewModelFactory implements dagger.internal.Factory<BankCashInViewModel> {
  private final Provider<CashInWithAmountUseCase> bankCashInUseCaseProvider;
  private final Provider<GetStateTaxRules> cashOutRuleUseCaseProvider;

  @Override
  public BankCashInViewModel get() {
    return new BankCashInViewModel(
        bankCashInUseCaseProvider.get(), cashOutRuleUseCaseProvider.get());
  }

  public BankCashInViewModelFactory(
      Provider<CashInWithAmountUseCase> bankCashInUseCaseProvider,
      Provider<GetStateTaxRules> cashOutRuleUseCaseProvider) {
    this.bankCashInUseCaseProvider = bankCashInUseCaseProvider;
    this.cashOutRuleUseCaseProvider = cashOutRuleUseCaseProvider;
  }

  public static BankCashInViewModelFactory create(
      Provider<CashInWithAmountUseCase> bankCashInUseCaseProvider,
      Provider<GetStateTaxRules> cashOutRuleUseCaseProvider) {
    return new BankCashInViewModelFactory(
        bankCashInUseCaseProvider, cashOutRuleUseCaseProvider);
  }
}
