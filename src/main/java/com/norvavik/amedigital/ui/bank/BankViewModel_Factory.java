/*
 * Dagger factory that builds a new BankViewModel on each get call. It pulls the user, tax rule and
 * cash-out use cases from their providers at that moment, not when the factory is created. create
 * is a static shortcut for the constructor.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.cashout.usecase.CashOutWithAmountUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetStateTaxRules;
import com.norvavik.amedigital.domain.user.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankViewModel_Factory implements Factory<BankViewModel> {
   private final Provider<GetUserUseCase> userUseCaseProvider;
   private final Provider<GetStateTaxRules> taxRuleUseCaseProvider;
   private final Provider<CashOutWithAmountUseCase> cashOutUseCaseProvider;

   @Override
   public BankViewModel get() {
      // The argument order follows the BankViewModel constructor: user use case, then tax rule use
      // case, then cash-out use case.
      return new BankViewModel(this.userUseCaseProvider.get(), this.taxRuleUseCaseProvider.get(), this.cashOutUseCaseProvider.get());
   }

   public static BankViewModel_Factory create(Provider<GetUserUseCase> userUseCaseProvider, Provider<GetStateTaxRules> taxRuleUseCaseProvider, Provider<CashOutWithAmountUseCase> cashOutUseCaseProvider) {
      return new BankViewModel_Factory(userUseCaseProvider, taxRuleUseCaseProvider, cashOutUseCaseProvider);
   }

   public BankViewModel_Factory(Provider<GetUserUseCase> userUseCaseProvider, Provider<GetStateTaxRules> taxRuleUseCaseProvider, Provider<CashOutWithAmountUseCase> cashOutUseCaseProvider) {
      this.userUseCaseProvider = userUseCaseProvider;
      this.taxRuleUseCaseProvider = taxRuleUseCaseProvider;
      this.cashOutUseCaseProvider = cashOutUseCaseProvider;
   }
}
