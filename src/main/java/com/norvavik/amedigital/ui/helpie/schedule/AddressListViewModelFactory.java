package com.norvavik.amedigital.ui.helpie.schedule;

import com.norvavik.amedigital.usecase.address.GetAddressesUseCase;

import f.b.d_2;
import h.a.a_2;

/**
 * Builds AddressListViewModel with a use case from the provider. The provider's scope decides
 * whether models share one use case.
 */
public final class AddressListViewModelFactory implements d_2<AddressListViewModel> {
    private final a_2<GetAddressesUseCase> useCaseProvider;

    public AddressListViewModelFactory(a_2<GetAddressesUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public AddressListViewModel get() {
        return new AddressListViewModel(useCaseProvider.get());
    }

    public static AddressListViewModelFactory create(a_2<GetAddressesUseCase> useCaseProvider) {
        return new AddressListViewModelFactory(useCaseProvider);
    }

}
