/*
 * Dagger factory for GetCabifyDetailsUseCase. It holds a provider for the post-execution thread
 * and one for CabifyApi, and resolves both on every get(). Each call therefore constructs a
 * separate use case instance. The static create method is an alias for the constructor.
 */
package com.norvavik.amedigital.cabify.usecase;

import com.norvavik.amedigital.api.CabifyApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCabifyDetailsUseCaseFactory implements Factory<GetCabifyDetailsUseCase> {
    private final Provider<PostExecutionThread> postExecutionThread;
    private final Provider<CabifyApi> cabifyRepository;

    public GetCabifyDetailsUseCaseFactory(Provider<PostExecutionThread> provider, Provider<CabifyApi> provider2) {
        this.postExecutionThread = provider;
        this.cabifyRepository = provider2;
    }

    public static GetCabifyDetailsUseCaseFactory create(Provider<PostExecutionThread> provider, Provider<CabifyApi> provider2) {
        return new GetCabifyDetailsUseCaseFactory(provider, provider2);
    }

    @Override
    public GetCabifyDetailsUseCase get() {
        return new GetCabifyDetailsUseCase(this.postExecutionThread.get(), this.cabifyRepository.get());
    }
}
