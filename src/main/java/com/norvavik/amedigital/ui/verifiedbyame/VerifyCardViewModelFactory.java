/*
 * Dagger factory for VerifyCardViewModel. It keeps the two providers and asks them for use cases
 * only when get() runs, not when the factory is built.
 */
package com.norvavik.amedigital.ui.verifiedbyame;

import com.norvavik.amedigital.c.d.vba.AddVbaBalanceUseCase;
import com.norvavik.amedigital.c.d.vba.DeleteVbaUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VerifyCardViewModelFactory implements Factory<VerifyCardViewModel> {
    private final Provider<DeleteVbaUseCase> sendUseCaseProvider;
    private final Provider<AddVbaBalanceUseCase> checkUseCaseProvider;

    public VerifyCardViewModelFactory(Provider<DeleteVbaUseCase> sendUseCaseProvider, Provider<AddVbaBalanceUseCase> checkUseCaseProvider) {
        this.sendUseCaseProvider = sendUseCaseProvider;
        this.checkUseCaseProvider = checkUseCaseProvider;
    }

    @Override
    public VerifyCardViewModel get() {
        return new VerifyCardViewModel(this.sendUseCaseProvider.get(), this.checkUseCaseProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static VerifyCardViewModelFactory create(Provider<DeleteVbaUseCase> sendUseCaseProvider, Provider<AddVbaBalanceUseCase> checkUseCaseProvider) {
        return new VerifyCardViewModelFactory(sendUseCaseProvider, checkUseCaseProvider);
    }
}
