package com.norvavik.amedigital.ui.verifiedbyame;

import com.norvavik.amedigital.domain.usecase.vba.CheckRandomChargeUseCase;
import com.norvavik.amedigital.domain.usecase.vba.SendRandomChargeUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Asks both providers on every get(), so each call builds a new VerifyCardViewModel.
 */
public final class VerifyCardViewModelFactory implements Factory<VerifyCardViewModel> {
    private final Provider<SendRandomChargeUseCase> sendUseCaseProvider;
    private final Provider<CheckRandomChargeUseCase> checkUseCaseProvider;

    public VerifyCardViewModelFactory(Provider<SendRandomChargeUseCase> sendUseCaseProvider, Provider<CheckRandomChargeUseCase> checkUseCaseProvider) {
        this.sendUseCaseProvider = sendUseCaseProvider;
        this.checkUseCaseProvider = checkUseCaseProvider;
    }

    @Override
    public VerifyCardViewModel get() {
        return new VerifyCardViewModel(this.sendUseCaseProvider.get(), this.checkUseCaseProvider.get());
    }

    /**
     * Static creator with the same effect as the constructor.
     */
    public static VerifyCardViewModelFactory create(Provider<SendRandomChargeUseCase> sendUseCaseProvider, Provider<CheckRandomChargeUseCase> checkUseCaseProvider) {
        return new VerifyCardViewModelFactory(sendUseCaseProvider, checkUseCaseProvider);
    }
}
