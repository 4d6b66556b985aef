/*
 * Builds HelpieViewModel instances for the dependency-injection graph, taking one balance use case
 * and one rule use case from providers.
 */
package com.norvavik.amedigital.ui.helpie;

import com.norvavik.amedigital.usecase.taxrule.GetMunicipalTaxRules;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Generates an instance of {@link HelpieViewModel} injecting all it's dependencies.
 *
 */
public final class HelpieViewModelFactory implements Factory<HelpieViewModel> {

    private final Provider<GetBalanceUseCase> balancesUseCaseProvider;
    private final Provider<GetMunicipalTaxRules> ruleUseCaseProvider;

    public HelpieViewModelFactory(Provider<GetBalanceUseCase> balancesUseCaseProvider,
                                  Provider<GetMunicipalTaxRules> ruleUseCaseProvider) {
        this.balancesUseCaseProvider = balancesUseCaseProvider;
        this.ruleUseCaseProvider = ruleUseCaseProvider;
    }

    /**
     * Static creation path equal to calling the constructor, for callers that obtain factories
     * through a static method.
     */
    public static HelpieViewModelFactory create(Provider<GetBalanceUseCase> balancesUseCaseProvider,
                                                Provider<GetMunicipalTaxRules> ruleUseCaseProvider) {
        return new HelpieViewModelFactory(balancesUseCaseProvider, ruleUseCaseProvider);
    }

    @Override
    public HelpieViewModel get() {
        // Each get call asks both providers again and returns a new ViewModel, so whether use
        // cases are shared depends on how the providers are scoped.
        return new HelpieViewModel(
                balancesUseCaseProvider.get(),
                ruleUseCaseProvider.get()
        );
    }
}
