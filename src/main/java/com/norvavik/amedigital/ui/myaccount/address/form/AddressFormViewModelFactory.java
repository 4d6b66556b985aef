/*
 * Builds AddressFormViewModel for Dagger by pulling the three use cases from injected providers.
 * create and the constructor take the providers in the order update, save, zip code lookup, which
 * is the same order as the ViewModel constructor, so the arguments pass straight through.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import com.norvavik.amedigital.usecase.address.GetAddressByZipcodeUseCase;
import com.norvavik.amedigital.usecase.address.SaveAddressUseCase;
import com.norvavik.amedigital.domain.usecase.address.UpdateAddressUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressFormViewModelFactory implements Factory<AddressFormViewModel> {
    private final Provider<SaveAddressUseCase> createAddressUseCaseProvider;
    private final Provider<GetAddressByZipcodeUseCase> getAddressZipCodeUseCaseProvider;
    private final Provider<UpdateAddressUseCase> updateAddressUseCaseProvider;

    /**
     * Swapping provider arguments here would hand the wrong use case type to the wrong field only
     * if the generic types matched, so the Provider type parameters guard the order.
     */
    public AddressFormViewModelFactory(Provider<UpdateAddressUseCase> provider, Provider<SaveAddressUseCase> provider2, Provider<GetAddressByZipcodeUseCase> provider3) {
        this.updateAddressUseCaseProvider = provider;
        this.createAddressUseCaseProvider = provider2;
        this.getAddressZipCodeUseCaseProvider = provider3;
    }

    public static AddressFormViewModelFactory create(Provider<UpdateAddressUseCase> provider, Provider<SaveAddressUseCase> provider2, Provider<GetAddressByZipcodeUseCase> provider3) {
        return new AddressFormViewModelFactory(provider, provider2, provider3);
    }

    @Override
    public AddressFormViewModel get() {
        // Each call to get asks every provider again, so each ViewModel built gets whatever
        // instance the providers return at that moment.
        return new AddressFormViewModel(this.updateAddressUseCaseProvider.get(), this.createAddressUseCaseProvider.get(), this.getAddressZipCodeUseCaseProvider.get());
    }
}
