/*
 * Dagger factory for PayTransportCardViewModel that keeps one Provider per use case. Each get call
 * asks every provider for an instance and builds a new view model from them. Whether use cases are
 * shared between view models therefore depends on how the providers were bound. create is a static
 * shortcut for the constructor.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import com.norvavik.amedigital.usecase.taxrule.GetTaxRulesList;
import com.norvavik.amedigital.usecase.transport.GetPaymentUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayTransportCardViewModelFactory implements Factory<PayTransportCardViewModel> {
   private final Provider<GetCreditCards> getCreditCardsUseCaseProvider;
   private final Provider<GetPaymentUseCase> rechargeUseCaseProvider;
   private final Provider<GetBalanceUseCase> balancesUseCaseProvider;
   private final Provider<GetTaxRulesList> transportRuleUseCaseProvider;

   @Override
   public PayTransportCardViewModel get() {
      Provider<GetCreditCards> creditCardsProvider = this.getCreditCardsUseCaseProvider;
      Provider<GetPaymentUseCase> rechargeProvider = this.rechargeUseCaseProvider;
      Provider<GetBalanceUseCase> balancesProvider = this.balancesUseCaseProvider;
      Provider<GetTaxRulesList> transportRuleProvider = this.transportRuleUseCaseProvider;
      // Arguments follow the view model constructor order: credit cards, payment, balance, then
      // rules. Each one is fetched from its provider at this moment, not when the factory was
      // created.
      return new PayTransportCardViewModel(creditCardsProvider.get(), rechargeProvider.get(), balancesProvider.get(), transportRuleProvider.get());
   }

   /**
    * Returns a fresh factory on each call; it only stores the providers and calls none of them.
    */
   public static PayTransportCardViewModelFactory create(Provider<GetCreditCards> getCreditCardsUseCaseProvider, Provider<GetPaymentUseCase> rechargeUseCaseProvider, Provider<GetBalanceUseCase> balancesUseCaseProvider, Provider<GetTaxRulesList> transportRuleUseCaseProvider) {
      return new PayTransportCardViewModelFactory(getCreditCardsUseCaseProvider, rechargeUseCaseProvider, balancesUseCaseProvider, transportRuleUseCaseProvider);
   }

   public PayTransportCardViewModelFactory(Provider<GetCreditCards> getCreditCardsUseCaseProvider, Provider<GetPaymentUseCase> rechargeUseCaseProvider, Provider<GetBalanceUseCase> balancesUseCaseProvider, Provider<GetTaxRulesList> transportRuleUseCaseProvider) {
      super();
      this.getCreditCardsUseCaseProvider = getCreditCardsUseCaseProvider;
      this.rechargeUseCaseProvider = rechargeUseCaseProvider;
      this.balancesUseCaseProvider = balancesUseCaseProvider;
      this.transportRuleUseCaseProvider = transportRuleUseCaseProvider;
   }
}
