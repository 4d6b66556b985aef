/*
 * Dagger factory that builds a new terms view model on each get, taking a fresh use case from the
 * provider each time.
 */
package com.norvavik.amedigital.ui.cabify.terms;

import com.norvavik.amedigital.cabify.usecase.GetCabifyVoucherUseCase;

import javax.inject.Provider;

public final class CabifyTermsViewModelFactory implements dagger.internal.Factory<CabifyTermsViewModel> {
    private final Provider<GetCabifyVoucherUseCase> usecaseProvider;

    public CabifyTermsViewModelFactory(Provider<GetCabifyVoucherUseCase> provider) {
        this.usecaseProvider = provider;
    }

    @Override
    public CabifyTermsViewModel get() {
        // Each call yields a separate view model and asks the provider again.
        return new CabifyTermsViewModel(this.usecaseProvider.get());
    }

    public static CabifyTermsViewModelFactory create(Provider<GetCabifyVoucherUseCase> provider) {
        return new CabifyTermsViewModelFactory(provider);
    }
}
