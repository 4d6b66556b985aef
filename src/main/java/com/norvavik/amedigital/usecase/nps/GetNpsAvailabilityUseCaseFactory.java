/*
 * Dagger factory that builds GetNpsAvailabilityUseCase from two providers, one for the
 * post-execution thread and one for the NPS repository. The static create method only wraps the
 * constructor. get() resolves both providers when it is called, not when the factory is
 * constructed.
 */
package com.norvavik.amedigital.usecase.nps;

import com.norvavik.amedigital.api.NpsApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetNpsAvailabilityUseCaseFactory implements Factory<GetNpsAvailabilityUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<NpsApi> repositoryProvider;

    public GetNpsAvailabilityUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<NpsApi> repositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static GetNpsAvailabilityUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<NpsApi> repositoryProvider) {
        return new GetNpsAvailabilityUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
    }

    @Override
    public GetNpsAvailabilityUseCase get() {
        return new GetNpsAvailabilityUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
    }
}
