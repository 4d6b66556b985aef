/*
 * Dagger factory that builds a new ResendSmsCodeUseCase on every get(). It resolves the thread and
 * SmsApi providers at that moment.
 */
package com.norvavik.amedigital.usecase.pincode;

import com.norvavik.amedigital.api.SmsApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResendSmsCodeUseCaseFactory implements Factory<ResendSmsCodeUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<SmsApi> pinCodeValidationRepositoryProvider;

    public ResendSmsCodeUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SmsApi> pinCodeValidationRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.pinCodeValidationRepositoryProvider = pinCodeValidationRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor. The providers are kept and not queried until get().
     */
    public static ResendSmsCodeUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SmsApi> pinCodeValidationRepositoryProvider) {
        return new ResendSmsCodeUseCaseFactory(postExecutionThreadProvider, pinCodeValidationRepositoryProvider);
    }

    @Override
    public ResendSmsCodeUseCase get() {
        // A fresh use case is created per call, so two get() calls never return the same object.
        return new ResendSmsCodeUseCase(this.postExecutionThreadProvider.get(), this.pinCodeValidationRepositoryProvider.get());
    }
}
