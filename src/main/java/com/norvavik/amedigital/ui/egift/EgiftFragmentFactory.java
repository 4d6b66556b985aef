/*
 * Dagger factory that builds an EgiftViewModel from a balance use case and a county tax rules use
 * case, each taken from its own Provider.
 */
package com.norvavik.amedigital.ui.egift;

import com.norvavik.amedigital.usecase.taxrule.GetCountyTaxRules;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EgiftFragmentFactory implements Factory<EgiftViewModel> {
    private final Provider<GetBalanceUseCase> balancesUseCaseProvider;
    private final Provider<GetCountyTaxRules> taxRulesUseCaseProvider;

    public EgiftFragmentFactory(Provider<GetBalanceUseCase> balancesUseCaseProvider, Provider<GetCountyTaxRules> taxRulesUseCaseProvider) {
        this.balancesUseCaseProvider = balancesUseCaseProvider;
        this.taxRulesUseCaseProvider = taxRulesUseCaseProvider;
    }

    public static EgiftFragmentFactory create(Provider<GetBalanceUseCase> balancesUseCaseProvider, Provider<GetCountyTaxRules> taxRulesUseCaseProvider) {
        return new EgiftFragmentFactory(balancesUseCaseProvider, taxRulesUseCaseProvider);
    }

    @Override
    public EgiftViewModel get() {
        // Builds a new EgiftViewModel on every call and asks both providers at that moment, so
        // whether the use cases are shared depends on how the providers are scoped.
        return new EgiftViewModel(this.balancesUseCaseProvider.get(), this.taxRulesUseCaseProvider.get());
    }
}
