/*
 * Dagger factory that builds a PaymentBalanceViewModel from an injected provider of the balance
 * use case.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentBalanceViewModel_Factory implements Factory<PaymentBalanceViewModel> {
    private final Provider<GetBalanceUseCase> balancesUseCaseProvider;

    public PaymentBalanceViewModel_Factory(Provider<GetBalanceUseCase> provider) {
        this.balancesUseCaseProvider = provider;
    }

    @Override
    public final PaymentBalanceViewModel get() {
        // Each call asks the provider for a use case and returns a new view model; this factory
        // caches no instance.
        return new PaymentBalanceViewModel(this.balancesUseCaseProvider.get());
    }

    public static PaymentBalanceViewModel_Factory create(Provider<GetBalanceUseCase> provider) {
        return new PaymentBalanceViewModel_Factory(provider);
    }
}
