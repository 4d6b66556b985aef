/*
 * Dagger factory that builds a new PayEgiftViewModel on each get call, taking one instance from
 * each of its five providers. The providers arrive in the same order as the view model's
 * constructor parameters: credit cards, balance, payment, transaction rules and product detail.
 * create is a static shortcut to the constructor with the same argument order.
 */
package com.norvavik.amedigital.ui.egift.pay;

import com.norvavik.amedigital.domain.usecase.egift.GetEgiftProductUseCase;
import com.norvavik.amedigital.domain.usecase.egift.PayEgiftUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetCountyTaxRules;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayEgiftViewModelFactory implements Factory<PayEgiftViewModel> {
    private final Provider<GetBalanceUseCase> balancesUseCaseProvider;
    private final Provider<GetCreditCards> creditCardsUseCaseProvider;
    private final Provider<GetCountyTaxRules> egiftRuleUseCaseProvider;
    private final Provider<PayEgiftUseCase> payUseCaseProvider;
    private final Provider<GetEgiftProductUseCase> productDetailUseCaseProvider;

    public static PayEgiftViewModelFactory create(Provider<GetCreditCards> provider, Provider<GetBalanceUseCase> provider2, Provider<PayEgiftUseCase> provider3, Provider<GetCountyTaxRules> provider4, Provider<GetEgiftProductUseCase> provider5) {
        return new PayEgiftViewModelFactory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public PayEgiftViewModel get() {
        // Each provider's get is called anew on every call, so whether use case instances are
        // shared depends on how Dagger binds them, not on this factory.
        return new PayEgiftViewModel((GetCreditCards) this.creditCardsUseCaseProvider.get(), (GetBalanceUseCase) this.balancesUseCaseProvider.get(), (PayEgiftUseCase) this.payUseCaseProvider.get(), (GetCountyTaxRules) this.egiftRuleUseCaseProvider.get(), (GetEgiftProductUseCase) this.productDetailUseCaseProvider.get());
    }

    public PayEgiftViewModelFactory(Provider<GetCreditCards> provider, Provider<GetBalanceUseCase> provider2, Provider<PayEgiftUseCase> provider3, Provider<GetCountyTaxRules> provider4, Provider<GetEgiftProductUseCase> provider5) {
        this.creditCardsUseCaseProvider = provider;
        this.balancesUseCaseProvider = provider2;
        this.payUseCaseProvider = provider3;
        this.egiftRuleUseCaseProvider = provider4;
        this.productDetailUseCaseProvider = provider5;
    }
}
