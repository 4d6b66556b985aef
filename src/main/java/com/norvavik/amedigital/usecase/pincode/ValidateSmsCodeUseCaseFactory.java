/*
 * Dagger factory that creates a new ValidateSmsCodeUseCase on every get(), with the thread and
 * SmsApi taken from their providers at that time.
 */
package com.norvavik.amedigital.usecase.pincode;

import com.norvavik.amedigital.api.SmsApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ValidateSmsCodeUseCaseFactory implements Factory<ValidateSmsCodeUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<SmsApi> pinCodeValidationRepositoryProvider;

    public ValidateSmsCodeUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SmsApi> pinCodeValidationRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.pinCodeValidationRepositoryProvider = pinCodeValidationRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor. It stores both providers without resolving them.
     */
    public static ValidateSmsCodeUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SmsApi> pinCodeValidationRepositoryProvider) {
        return new ValidateSmsCodeUseCaseFactory(postExecutionThreadProvider, pinCodeValidationRepositoryProvider);
    }

    @Override
    public ValidateSmsCodeUseCase get() {
        // Providers are resolved on each call, so every returned use case is a separate object.
        // Whether they share an SmsApi depends on what the provider returns.
        return new ValidateSmsCodeUseCase(this.postExecutionThreadProvider.get(), this.pinCodeValidationRepositoryProvider.get());
    }
}
