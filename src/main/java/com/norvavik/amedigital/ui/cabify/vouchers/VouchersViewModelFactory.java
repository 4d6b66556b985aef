/*
 * Dagger factory for the vouchers view model. On each get it creates a new view model with a use
 * case taken from the provider.
 */
package com.norvavik.amedigital.ui.cabify.vouchers;

import com.norvavik.amedigital.cabify.usecase.GetCabifyVouchersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VouchersViewModelFactory implements Factory<VouchersViewModel> {
    private final Provider<GetCabifyVouchersUseCase> useCaseProvider;

    @Override
    public VouchersViewModel get() {
        return new VouchersViewModel(this.useCaseProvider.get());
    }


    /**
     * Static entry point used in place of the constructor.
     */
    public static VouchersViewModelFactory create(Provider<GetCabifyVouchersUseCase> provider) {
        return new VouchersViewModelFactory(provider);
    }

    public VouchersViewModelFactory(Provider<GetCabifyVouchersUseCase> provider) {
        this.useCaseProvider = provider;
    }
}
