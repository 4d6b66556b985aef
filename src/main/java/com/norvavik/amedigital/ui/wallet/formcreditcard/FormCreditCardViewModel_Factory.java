/*
 * Builds FormCreditCardViewModel instances from three providers, one per use case. Each get call
 * pulls a value from every provider and passes them by position in the order save, get, delete,
 * which must match the view model constructor. create is a static shortcut for the constructor.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import com.norvavik.amedigital.usecase.vault.DeleteCreditCard;
import com.norvavik.amedigital.usecase.vault.GetCreditCard;
import com.norvavik.amedigital.usecase.vault.SaveCreditCard;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FormCreditCardViewModel_Factory implements Factory<FormCreditCardViewModel> {
    private final Provider<SaveCreditCard> createUseCaseProvider;
    private final Provider<DeleteCreditCard> deleteUseCaseProvider;
    private final Provider<GetCreditCard> updateUseCaseProvider;

    public FormCreditCardViewModel_Factory(Provider<SaveCreditCard> createProvider, Provider<GetCreditCard> updateProvider, Provider<DeleteCreditCard> deleteProvider) {
        this.createUseCaseProvider = createProvider;
        this.updateUseCaseProvider = updateProvider;
        this.deleteUseCaseProvider = deleteProvider;
    }

    @Override
    public FormCreditCardViewModel get() {
        // Whether view models share use case instances depends on how the providers are scoped,
        // not on this factory.
        return new FormCreditCardViewModel(this.createUseCaseProvider.get(), this.updateUseCaseProvider.get(), this.deleteUseCaseProvider.get());
    }

    public static FormCreditCardViewModel_Factory create(Provider<SaveCreditCard> createProvider, Provider<GetCreditCard> updateProvider, Provider<DeleteCreditCard> deleteProvider) {
        return new FormCreditCardViewModel_Factory(createProvider, updateProvider, deleteProvider);
    }
}
