/*
 * Builds PhoneCreditsViewModel for Dagger from two providers, one for the carrier-list use case
 * and one for the user use case. Their values are passed to the constructor in that order.
 */
package com.norvavik.amedigital.ui.phonecredits;

import com.norvavik.amedigital.usecase.recharge.GetCarriersUseCase;
import com.norvavik.amedigital.domain.user.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneCreditsViewModel_Factory implements Factory<PhoneCreditsViewModel> {
    private final Provider<GetCarriersUseCase> carrierListUseCaseProvider;
    private final Provider<GetUserUseCase> customerUseCaseProvider;

    public PhoneCreditsViewModel_Factory(Provider<GetCarriersUseCase> carrierListUseCaseProvider, Provider<GetUserUseCase> customerUseCaseProvider) {
        this.carrierListUseCaseProvider = carrierListUseCaseProvider;
        this.customerUseCaseProvider = customerUseCaseProvider;
    }

    /**
     * Each call asks both providers again, so the scope of the use-case bindings decides whether
     * separate view models share them.
     */
    public PhoneCreditsViewModel get() {
        return new PhoneCreditsViewModel((GetCarriersUseCase) this.carrierListUseCaseProvider.get(), (GetUserUseCase) this.customerUseCaseProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; no use case is resolved until get() runs.
     */
    public static PhoneCreditsViewModel_Factory create(Provider<GetCarriersUseCase> carrierListUseCaseProvider, Provider<GetUserUseCase> customerUseCaseProvider) {
        return new PhoneCreditsViewModel_Factory(carrierListUseCaseProvider, customerUseCaseProvider);
    }
}
