/*
 * Dagger factory that builds a new CabifyViewModel on each get, pulling one GetBalanceUseCase and
 * one GetCityTaxRules from their providers at that moment. create is a static shortcut for the
 * constructor.
 */
package com.norvavik.amedigital.ui.cabify;

import com.norvavik.amedigital.usecase.taxrule.GetCityTaxRules;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CabifyViewModelFactory implements Factory<CabifyViewModel>
{
    private final Provider<GetBalanceUseCase> balancesUseCaseProvider;
    private final Provider<GetCityTaxRules> ruleUseCaseProvider;
    
    public CabifyViewModelFactory(final Provider<GetBalanceUseCase> balancesUseCaseProvider, final Provider<GetCityTaxRules> ruleUseCaseProvider) {
        this.balancesUseCaseProvider = balancesUseCaseProvider;
        this.ruleUseCaseProvider = ruleUseCaseProvider;
    }
    
    public static CabifyViewModelFactory create(final Provider<GetBalanceUseCase> balancesUseCaseProvider, final Provider<GetCityTaxRules> ruleUseCaseProvider) {
        return new CabifyViewModelFactory(balancesUseCaseProvider, ruleUseCaseProvider);
    }
    
    @Override
    public CabifyViewModel get() {
        // Providers are read per call, so each view model receives whatever instances their
        // bindings hand out then, and its onCleared disposes only those.
        return new CabifyViewModel(this.balancesUseCaseProvider.get(), this.ruleUseCaseProvider.get());
    }
}
