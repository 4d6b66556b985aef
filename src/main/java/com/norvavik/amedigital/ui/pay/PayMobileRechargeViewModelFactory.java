/*
 * Builds PayMobileRechargeViewModel for Dagger from three providers, one per use case: credit
 * cards, the recharge transaction and the balance. create and the public constructor are
 * equivalent, and both only store the providers. Nothing is fetched from a provider until get
 * runs.
 */
package com.norvavik.amedigital.ui.pay;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norvavik.amedigital.usecase.recharge.RechargeTransactionUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

/**
 * Injection factory that builds a new view model on every get, taking each use case from its
 * provider at that moment.
 */
public final class PayMobileRechargeViewModelFactory implements Factory<PayMobileRechargeViewModel> {
    /**
     * The field order matches get's argument order: cards, recharge, then balance. Each type is
     * different, so a mix-up in get would not compile.
     */
    private final Provider<GetCreditCards> getCreditCardsUseCaseProvider;
    private final Provider<RechargeTransactionUseCase> payMobileRechargeUseCaseProvider;
    private final Provider<GetBalanceUseCase> getBalancesUseCaseProvider;

    @Override
    public PayMobileRechargeViewModel get() {
        // Providers are read again on every call, so whether use cases are shared between view
        // models depends on how they are provided.
        return new PayMobileRechargeViewModel(this.getCreditCardsUseCaseProvider.get(), this.payMobileRechargeUseCaseProvider.get(), this.getBalancesUseCaseProvider.get());
    }

    /**
     * Same argument order as the constructor: cards, recharge, then balance.
     */
    public static PayMobileRechargeViewModelFactory create(Provider<GetCreditCards> getCreditCardsUseCaseProvider, Provider<RechargeTransactionUseCase> payMobileRechargeUseCaseProvider, Provider<GetBalanceUseCase> getBalancesUseCaseProvider) {
        return new PayMobileRechargeViewModelFactory(getCreditCardsUseCaseProvider, payMobileRechargeUseCaseProvider, getBalancesUseCaseProvider);
    }

    /**
     * Only stores the providers; no use case is created here, so building the factory has no side
     * effects.
     */
    public PayMobileRechargeViewModelFactory(Provider<GetCreditCards> getCreditCardsUseCaseProvider, Provider<RechargeTransactionUseCase> payMobileRechargeUseCaseProvider, Provider<GetBalanceUseCase> getBalancesUseCaseProvider) {
        this.getCreditCardsUseCaseProvider = getCreditCardsUseCaseProvider;
        this.payMobileRechargeUseCaseProvider = payMobileRechargeUseCaseProvider;
        this.getBalancesUseCaseProvider = getBalancesUseCaseProvider;
    }
}
