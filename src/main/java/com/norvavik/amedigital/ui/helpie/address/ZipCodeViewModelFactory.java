/*
 * Dagger factory for ZipCodeViewModel: every get() builds a new view model around a use case
 * fetched from the provider at that moment, and create is a static shorthand for the constructor.
 */
package com.norvavik.amedigital.ui.helpie.address;

import com.norvavik.amedigital.usecase.address.GetAddressByZipcodeUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ZipCodeViewModelFactory implements Factory<ZipCodeViewModel> {
    private final Provider<GetAddressByZipcodeUseCase> useCaseProvider;

    public ZipCodeViewModelFactory(Provider<GetAddressByZipcodeUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public ZipCodeViewModel get() {
        return new ZipCodeViewModel(useCaseProvider.get());
    }

    public static ZipCodeViewModelFactory create(Provider<GetAddressByZipcodeUseCase> useCaseProvider) {
        return new ZipCodeViewModelFactory(useCaseProvider);
    }

}
