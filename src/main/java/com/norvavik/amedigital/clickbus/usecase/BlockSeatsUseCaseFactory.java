/*
 * Dagger-style factory that builds a BlockSeatsUseCase on demand from two injected providers. Each
 * get call asks both providers again and constructs a new use case, so the factory keeps no use
 * case of its own. Whether the thread and API objects are shared between use cases depends on what
 * the providers return. create is a static shortcut for the constructor.
 */
package com.norvavik.amedigital.clickbus.usecase;

import com.norvavik.amedigital.api.ClickBusApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BlockSeatsUseCaseFactory implements Factory<BlockSeatsUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ClickBusApi> clickBusRepositoryProvider;

    public BlockSeatsUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ClickBusApi> clickBusRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.clickBusRepositoryProvider = clickBusRepositoryProvider;
    }

    @Override
    public BlockSeatsUseCase get() {
        return new BlockSeatsUseCase(postExecutionThreadProvider.get(), clickBusRepositoryProvider.get());
    }

    public static BlockSeatsUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ClickBusApi> clickBusRepositoryProvider) {
        return new BlockSeatsUseCaseFactory(postExecutionThreadProvider, clickBusRepositoryProvider);
    }
}
