/*
 * Dagger factory that builds a PayHelpieViewModel from four providers, one for each use case. Each
 * get() call asks every provider for an instance and constructs a new view model. Whether use
 * cases are shared between view models therefore depends on how the providers are scoped.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.norvavik.amedigital.usecase.helpie.HelpiePaymentUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetMunicipalTaxRules;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

public final class PayHelpieViewModelFactory implements Factory<PayHelpieViewModel> {
    private final Provider<GetBalanceUseCase> balancesUseCaseProvider;
    private final Provider<GetCreditCards> creditCardsUseCaseProvider;
    private final Provider<GetMunicipalTaxRules> rulesUseCaseProvider;
    private final Provider<HelpiePaymentUseCase> paymentUseCaseProvider;

    /**
     * Providers are stored in the order balance, credit cards, rules, payment, which must match
     * the argument order of the view model constructor called in get().
     */
    public PayHelpieViewModelFactory(Provider<GetBalanceUseCase> provider, Provider<GetCreditCards> provider2, Provider<GetMunicipalTaxRules> provider3, Provider<HelpiePaymentUseCase> provider4) {
        this.balancesUseCaseProvider = provider;
        this.creditCardsUseCaseProvider = provider2;
        this.rulesUseCaseProvider = provider3;
        this.paymentUseCaseProvider = provider4;
    }

    /**
     * Static creation entry point that behaves the same as the constructor.
     */
    public static PayHelpieViewModelFactory create(Provider<GetBalanceUseCase> provider, Provider<GetCreditCards> provider2, Provider<GetMunicipalTaxRules> provider3, Provider<HelpiePaymentUseCase> provider4) {
        return new PayHelpieViewModelFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public PayHelpieViewModel get() {
        return new PayHelpieViewModel(this.balancesUseCaseProvider.get(), this.creditCardsUseCaseProvider.get(), this.rulesUseCaseProvider.get(), this.paymentUseCaseProvider.get());
    }
}
