/*
 * Dagger factory that builds a new BalanceViewModel on each get(), passing it a GetBalanceUseCase
 * drawn from the injected provider at that moment.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A provider of the {@link BalanceViewModel} with parameters
 */
public final class BalanceViewModelFactory implements Factory<BalanceViewModel> {
    private final Provider<GetBalanceUseCase> getBalancesUseCaseProvider;

    public BalanceViewModelFactory(Provider<GetBalanceUseCase> getBalancesUseCaseProvider) {
        this.getBalancesUseCaseProvider = getBalancesUseCaseProvider;
    }

    public static BalanceViewModelFactory create(Provider<GetBalanceUseCase> getBalancesUseCaseProvider) {
        return new BalanceViewModelFactory(getBalancesUseCaseProvider);
    }

    @Override
    public BalanceViewModel get() {
        // The provider is asked on every call, so whether view models share a use case depends on
        // how that provider is scoped.
        return new BalanceViewModel(this.getBalancesUseCaseProvider.get());
    }
}
