/*
 * Dagger factory that creates a new RequestSmsCodeUseCase on every get(). The thread and the
 * SmsApi are taken from their providers at that time.
 */
package com.norvavik.amedigital.usecase.pincode;

import com.norvavik.amedigital.api.SmsApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestSmsCodeUseCaseFactory implements Factory<RequestSmsCodeUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<SmsApi> pinCodeValidationRepositoryProvider;

    public RequestSmsCodeUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SmsApi> pinCodeValidationRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.pinCodeValidationRepositoryProvider = pinCodeValidationRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor. The providers are stored and left unresolved until
     * get().
     */
    public static RequestSmsCodeUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SmsApi> pinCodeValidationRepositoryProvider) {
        return new RequestSmsCodeUseCaseFactory(postExecutionThreadProvider, pinCodeValidationRepositoryProvider);
    }

    @Override
    public RequestSmsCodeUseCase get() {
        // Both providers are queried on each call. Any sharing of the SmsApi between use cases
        // therefore depends on what its provider returns.
        return new RequestSmsCodeUseCase(this.postExecutionThreadProvider.get(), this.pinCodeValidationRepositoryProvider.get());
    }
}
