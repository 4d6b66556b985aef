/*
 * Dagger factory for AddressListViewModel: every get() builds a new view model around a use case
 * taken from the provider at that moment, and the static create simply wraps the constructor.
 */
package com.norvavik.amedigital.ui.helpie.schedule;

import com.norvavik.amedigital.usecase.address.GetAddressesUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressListViewModelFactory implements Factory<AddressListViewModel> {
    private final Provider<GetAddressesUseCase> useCaseProvider;

    public AddressListViewModelFactory(Provider<GetAddressesUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public AddressListViewModel get() {
        return new AddressListViewModel(useCaseProvider.get());
    }

    public static AddressListViewModelFactory create(Provider<GetAddressesUseCase> useCaseProvider) {
        return new AddressListViewModelFactory(useCaseProvider);
    }

}
