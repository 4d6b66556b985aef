/*
 * Dagger factory that builds a new PhoneCreditsViewModel from the balance use case on each get.
 */
package com.norvavik.amedigital.ui.phonecredits;

import dagger.internal.Factory;

import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

import javax.inject.Provider;

public final class PhoneCreditsViewModelFactory implements Factory<PhoneCreditsViewModel> {
    private final Provider<GetBalanceUseCase> getBalancesUseCaseProvider;

    public PhoneCreditsViewModelFactory(Provider<GetBalanceUseCase> getBalancesUseCaseProvider) {
        this.getBalancesUseCaseProvider = getBalancesUseCaseProvider;
    }

    public static PhoneCreditsViewModelFactory create(Provider<GetBalanceUseCase> getBalancesUseCaseProvider) {
        return new PhoneCreditsViewModelFactory(getBalancesUseCaseProvider);
    }

    @Override
    public PhoneCreditsViewModel get() {
        // The one-argument constructor passes null for the carrier and customer use cases, so
        // instances from this factory serve only the balance stream, and onCleared skips the null
        // use cases.
        return new PhoneCreditsViewModel(this.getBalancesUseCaseProvider.get());
    }
}
