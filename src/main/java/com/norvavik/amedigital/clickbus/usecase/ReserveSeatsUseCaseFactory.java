/*
 * Dagger factory that builds a ReserveSeatsUseCase from a provider for the post-execution thread
 * and a provider for the ClickBus API.
 */
package com.norvavik.amedigital.clickbus.usecase;

import com.norvavik.amedigital.api.ClickBusApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReserveSeatsUseCaseFactory implements Factory<ReserveSeatsUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ClickBusApi> clickBusRepositoryProvider;

    @Override
    public ReserveSeatsUseCase get() {
        // Both providers are asked again on every get call, the thread provider first, so each
        // call yields a new use case; whether the dependencies themselves are shared depends on
        // how the providers are bound.
        PostExecutionThread postExecutionThread = this.postExecutionThreadProvider.get();
        ClickBusApi clickBusRepository = this.clickBusRepositoryProvider.get();
        return new ReserveSeatsUseCase(postExecutionThread, clickBusRepository);
    }

    /**
     * Static equivalent of the constructor; it holds the providers without calling them.
     */
    public static ReserveSeatsUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ClickBusApi> clickBusRepositoryProvider) {
        return new ReserveSeatsUseCaseFactory(postExecutionThreadProvider, clickBusRepositoryProvider);
    }

    public ReserveSeatsUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ClickBusApi> clickBusRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.clickBusRepositoryProvider = clickBusRepositoryProvider;
    }
}
