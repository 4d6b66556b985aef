/*
 * Dagger factory that builds a new CustomerViewModel on every get call, taking a GetUserUseCase
 * from the provider each time.
 */
package com.norvavik.amedigital.ui.main.hometransactions.alert;

import com.norvavik.amedigital.domain.user.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class CustomerViewModelFactory implements Factory<CustomerViewModel> {
    /**
     * The provider is read only inside get, not in the constructor, so a use case is obtained only
     * when a view model is actually built.
     */
    private final Provider<GetUserUseCase> useCaseProvider;

    @NotNull
    @Override
    public CustomerViewModel get() {
        return new CustomerViewModel((GetUserUseCase) this.useCaseProvider.get());
    }

    public static CustomerViewModelFactory create(@NotNull Provider<GetUserUseCase> useCaseProvider) {
        return new CustomerViewModelFactory(useCaseProvider);
    }

    public CustomerViewModelFactory(@NotNull Provider<GetUserUseCase> useCaseProvider) {
        super();
        this.useCaseProvider = useCaseProvider;
    }
}
