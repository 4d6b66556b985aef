/*
 * Dagger factory that builds a BioAccessVbaSelfieUseCase from two providers. The providers are
 * only stored until get() is called. Each get() then asks both providers for a value and
 * constructs a new use case, so no instance is cached here. The static create method is a shortcut
 * to the constructor.
 */
package com.norvavik.amedigital.bioaccess.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.repository.BioAccessService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BioAccessVbaSelfieUseCaseFactory implements Factory<BioAccessVbaSelfieUseCase> {
    private final Provider<PostExecutionThread> postExecutionThread;
    private final Provider<BioAccessService> bioAccessRepository;

    public BioAccessVbaSelfieUseCaseFactory(Provider<PostExecutionThread> provider, Provider<BioAccessService> provider2) {
        this.postExecutionThread = provider;
        this.bioAccessRepository = provider2;
    }

    public static BioAccessVbaSelfieUseCaseFactory create(Provider<PostExecutionThread> provider, Provider<BioAccessService> provider2) {
        return new BioAccessVbaSelfieUseCaseFactory(provider, provider2);
    }

    @Override
    public BioAccessVbaSelfieUseCase get() {
        return new BioAccessVbaSelfieUseCase(this.postExecutionThread.get(), this.bioAccessRepository.get());
    }
}
