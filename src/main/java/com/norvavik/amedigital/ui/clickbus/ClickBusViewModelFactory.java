/*
 * Builds ClickBusViewModel instances for Dagger, holding one Provider per use case and pulling a
 * value from each of them every time get is called. create is a static shortcut for the
 * constructor. Both take the providers in the same order as the use cases in the view model
 * constructor.
 */
package com.norvavik.amedigital.ui.clickbus;

import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.clickbus.usecase.BlockSeatsUseCase;
import com.norvavik.amedigital.clickbus.usecase.GetRulesUseCase;
import com.norvavik.amedigital.clickbus.usecase.ReserveSeatsUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetFederalTaxRules;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClickBusViewModelFactory implements Factory<ClickBusViewModel> {
    private final Provider<GetBalanceUseCase> getBalancesUseCaseProvider;
    private final Provider<GetRulesUseCase> getClickBusSeatRuleProvider;
    private final Provider<BlockSeatsUseCase> blockClickBusSeatsUseCaseProvider;
    private final Provider<ReserveSeatsUseCase> unblockClickBusSeatsUseCaseProvider;
    private final Provider<GetFederalTaxRules> getClickBusTaxRuleProvider;

    /**
     * Providers are stored without checks, so a null provider fails only when get is called.
     */
    public ClickBusViewModelFactory(Provider<GetBalanceUseCase> provider, Provider<GetRulesUseCase> provider2, Provider<BlockSeatsUseCase> provider3, Provider<ReserveSeatsUseCase> provider4, Provider<GetFederalTaxRules> provider5) {
        this.getBalancesUseCaseProvider = provider;
        this.getClickBusSeatRuleProvider = provider2;
        this.blockClickBusSeatsUseCaseProvider = provider3;
        this.unblockClickBusSeatsUseCaseProvider = provider4;
        this.getClickBusTaxRuleProvider = provider5;
    }

    public static ClickBusViewModelFactory create(Provider<GetBalanceUseCase> provider, Provider<GetRulesUseCase> provider2, Provider<BlockSeatsUseCase> provider3, Provider<ReserveSeatsUseCase> provider4, Provider<GetFederalTaxRules> provider5) {
        return new ClickBusViewModelFactory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public ClickBusViewModel get() {
        // Each call asks every provider again, so whether view models share use case instances
        // depends on how those providers are bound. The provider order here must match the
        // parameter order of the ClickBusViewModel constructor.
        return new ClickBusViewModel(this.getBalancesUseCaseProvider.get(), this.getClickBusSeatRuleProvider.get(), this.blockClickBusSeatsUseCaseProvider.get(), this.unblockClickBusSeatsUseCaseProvider.get(), this.getClickBusTaxRuleProvider.get());
    }
}
