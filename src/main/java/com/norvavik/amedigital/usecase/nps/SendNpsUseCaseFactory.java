/*
 * Dagger factory that builds SendNpsUseCase from a post-execution thread provider and an NPS
 * repository provider. The static create wraps the constructor. Dependencies are resolved only
 * when get() is called.
 */
package com.norvavik.amedigital.usecase.nps;

import com.norvavik.amedigital.api.NpsApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendNpsUseCaseFactory  implements Factory<SendNpsUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<NpsApi> repositoryProvider;

    public SendNpsUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<NpsApi> repositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SendNpsUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<NpsApi> repositoryProvider) {
        return new SendNpsUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
    }

    @Override
    public SendNpsUseCase get() {
        return new SendNpsUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
    }

}
