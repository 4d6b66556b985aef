/*
 * Dagger factory that builds a PaymentViewModel from four providers. The providers are stored once
 * at construction. Each call to get asks every provider for an instance and passes the four
 * results straight to the view model constructor, so every get produces a new view model.
 */
package com.norvavik.amedigital.ui.main.cards;

import com.norvavik.amedigital.usecase.address.GetAddressesUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.vba.GetVbaMethodDataUseCase;
import com.norvavik.amedigital.c.d.vba.SaveCreditCardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
    private final Provider<GetCreditCards> creditCardsUseCaseProvider;
    private final Provider<GetAddressesUseCase> addressListUseCaseProvider;
    private final Provider<SaveCreditCardUseCase> validateCardUseCaseProvider;
    private final Provider<GetVbaMethodDataUseCase> vbaMethodUseCaseProvider;

    public PaymentViewModel_Factory(Provider<GetCreditCards> creditCardsUseCaseProvider,
            Provider<GetAddressesUseCase> addressListUseCaseProvider,
            Provider<SaveCreditCardUseCase> validateCardUseCaseProvider,
            Provider<GetVbaMethodDataUseCase> vbaMethodUseCaseProvider) {
        this.creditCardsUseCaseProvider = creditCardsUseCaseProvider;
        this.addressListUseCaseProvider = addressListUseCaseProvider;
        this.validateCardUseCaseProvider = validateCardUseCaseProvider;
        this.vbaMethodUseCaseProvider = vbaMethodUseCaseProvider;
    }

    /**
     * Static creation path that matches the constructor; it keeps no cache, so two calls give two
     * separate factories.
     */
    public static PaymentViewModel_Factory create(Provider<GetCreditCards> creditCardsUseCaseProvider,
            Provider<GetAddressesUseCase> addressListUseCaseProvider,
            Provider<SaveCreditCardUseCase> validateCardUseCaseProvider,
            Provider<GetVbaMethodDataUseCase> vbaMethodUseCaseProvider) {
        return new PaymentViewModel_Factory(creditCardsUseCaseProvider, addressListUseCaseProvider, validateCardUseCaseProvider, vbaMethodUseCaseProvider);
    }

    @Override
    public PaymentViewModel get() {
        // Argument order follows PaymentViewModel's constructor: credit cards, addresses, save
        // card, then the vba method use case.
        return new PaymentViewModel(this.creditCardsUseCaseProvider.get(), this.addressListUseCaseProvider.get(), this.validateCardUseCaseProvider.get(), this.vbaMethodUseCaseProvider.get());
    }
}
