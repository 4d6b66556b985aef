/*
 * Dagger factory that builds a new ContactViewModel on each get, taking an instance from each of
 * the three use case providers at that moment. This factory does not cache view models. Whether
 * the providers hand back the same use case each time depends on their own scoping.
 */
package com.norvavik.amedigital.ui.contact;

import javax.inject.Provider;

import com.norvavik.amedigital.usecase.chat.GetBadgesUseCase;
import com.norvavik.amedigital.usecase.chat.IsChatOpenUseCase;
import com.norvavik.amedigital.domain.user.GetUserUseCase;

import dagger.internal.Factory;

public final class ContactViewModelFactory implements Factory<ContactViewModel> {
    private final Provider<IsChatOpenUseCase> isChatEnableUseCaseProvider;
    private final Provider<GetBadgesUseCase> checkMessageExistenceUseCaseProvider;
    private final Provider<GetUserUseCase> getCustomerUseCaseProvider;

    @Override
    public ContactViewModel get() {
        // The argument order must match the view model constructor: chat-open, then badges, then
        // user.
        return new ContactViewModel(this.isChatEnableUseCaseProvider.get(), this.checkMessageExistenceUseCaseProvider.get(), this.getCustomerUseCaseProvider.get());
    }

    public ContactViewModelFactory(Provider<IsChatOpenUseCase> isChatEnableUseCaseProvider, Provider<GetBadgesUseCase> checkMessageExistenceUseCaseProvider, Provider<GetUserUseCase> getCustomerUseCaseProvider) {
        this.isChatEnableUseCaseProvider = isChatEnableUseCaseProvider;
        this.checkMessageExistenceUseCaseProvider = checkMessageExistenceUseCaseProvider;
        this.getCustomerUseCaseProvider = getCustomerUseCaseProvider;
    }

    /**
     * Static creator, equivalent to calling the constructor with the same providers.
     */
    public static ContactViewModelFactory create(Provider<IsChatOpenUseCase> isChatEnableUseCaseProvider, Provider<GetBadgesUseCase> checkMessageExistenceUseCaseProvider, Provider<GetUserUseCase> getCustomerUseCaseProvider) {
        return new ContactViewModelFactory(isChatEnableUseCaseProvider, checkMessageExistenceUseCaseProvider, getCustomerUseCaseProvider);
    }
}
