/*
 * Dagger factory that builds a new PlanAccountDataViewModel on each get call and asks the provider
 * for the tax rule use case each time; create is a static shortcut to the constructor.
 */
package com.norvavik.amedigital.ui.myaccount.plandata;

import com.norvavik.amedigital.usecase.taxrule.GetTaxRulesAmePlus;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlanAccountDataViewModelFactory implements Factory<PlanAccountDataViewModel> {
    private final Provider<GetTaxRulesAmePlus> useCaseProvider;

    public PlanAccountDataViewModelFactory(Provider<GetTaxRulesAmePlus> provider) {
        this.useCaseProvider = provider;
    }

    public static PlanAccountDataViewModelFactory create(Provider<GetTaxRulesAmePlus> provider) {
        return new PlanAccountDataViewModelFactory(provider);
    }

    @Override
    public PlanAccountDataViewModel get() {
        return new PlanAccountDataViewModel(this.useCaseProvider.get());
    }
}
