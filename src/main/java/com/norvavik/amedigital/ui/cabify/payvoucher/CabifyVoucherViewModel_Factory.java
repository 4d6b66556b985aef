/*
 * Dagger factory for the voucher view model: it keeps one Provider per use case and builds a fresh
 * view model from them on every get call. create is a static shorthand for the constructor and
 * takes the same argument order.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.cabify.usecase.CreateCabifyPaymentUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetCityTaxRules;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CabifyVoucherViewModel_Factory implements Factory<CabifyVoucherViewModel> {
    /**
     * These fields are declared in a different order from the constructor arguments, which follow
     * the view model's order: credit cards, balance, payment, rules.
     */
    private final Provider<GetBalanceUseCase> getBalancesUseCaseProvider;
    private final Provider<GetCityTaxRules> getCabifyRuleUseCaseProvider;
    private final Provider<GetCreditCards> getCreditCardsUseCaseProvider;
    private final Provider<CreateCabifyPaymentUseCase> payCabifyVoucherUseCaseProvider;

    public CabifyVoucherViewModel_Factory(Provider<GetCreditCards> getCreditCardsUseCase, Provider<GetBalanceUseCase> getBalancesUseCase, Provider<CreateCabifyPaymentUseCase> payCabifyVoucherUseCase, Provider<GetCityTaxRules> getCabifyRuleUseCase) {
        this.getCreditCardsUseCaseProvider = getCreditCardsUseCase;
        this.getBalancesUseCaseProvider = getBalancesUseCase;
        this.payCabifyVoucherUseCaseProvider = payCabifyVoucherUseCase;
        this.getCabifyRuleUseCaseProvider = getCabifyRuleUseCase;
    }

    public static CabifyVoucherViewModel_Factory create(Provider<GetCreditCards> getCreditCardsUseCase, Provider<GetBalanceUseCase> getBalancesUseCase, Provider<CreateCabifyPaymentUseCase> payCabifyVoucherUseCase, Provider<GetCityTaxRules> getCabifyRuleUseCase) {
        return new CabifyVoucherViewModel_Factory(getCreditCardsUseCase, getBalancesUseCase, payCabifyVoucherUseCase, getCabifyRuleUseCase);
    }

    @Override // javax.inject.Provider
    public CabifyVoucherViewModel get() {
        // Each Provider.get call runs when the view model is built, so every view model receives
        // whatever instances the providers return at that moment rather than ones held in this
        // factory.
        return new CabifyVoucherViewModel(this.getCreditCardsUseCaseProvider.get(), this.getBalancesUseCaseProvider.get(), this.payCabifyVoucherUseCaseProvider.get(), this.getCabifyRuleUseCaseProvider.get());
    }
}
