/*
 * Dagger factory that builds a CreateCabifyPaymentUseCase from a PostExecutionThread provider and
 * a CabifyApi provider. Both providers are queried only inside get(), and each call builds a fresh
 * use case from whatever they return. The static create method simply wraps the constructor.
 */
package com.norvavik.amedigital.cabify.usecase;

import com.norvavik.amedigital.api.CabifyApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCabifyPaymentUseCaseFactory implements Factory<CreateCabifyPaymentUseCase> {
    private final Provider<PostExecutionThread> postExecutionThread;
    private final Provider<CabifyApi> cabifyRepository;

    public CreateCabifyPaymentUseCaseFactory(Provider<PostExecutionThread> provider, Provider<CabifyApi> provider2) {
        this.postExecutionThread = provider;
        this.cabifyRepository = provider2;
    }

    public static CreateCabifyPaymentUseCaseFactory create(Provider<PostExecutionThread> provider, Provider<CabifyApi> provider2) {
        return new CreateCabifyPaymentUseCaseFactory(provider, provider2);
    }

    @Override
    public CreateCabifyPaymentUseCase get() {
        return new CreateCabifyPaymentUseCase(this.postExecutionThread.get(), this.cabifyRepository.get());
    }
}
