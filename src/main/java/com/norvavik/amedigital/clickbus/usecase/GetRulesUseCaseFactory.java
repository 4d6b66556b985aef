/*
 * Dagger-style factory for GetRulesUseCase, built from a thread provider and an API provider. Each
 * get call asks both providers again and constructs a new use case, so the factory keeps no use
 * case between calls. Whether the thread and API objects are shared depends on what the providers
 * hand back. create only forwards to the constructor.
 */
package com.norvavik.amedigital.clickbus.usecase;

import com.norvavik.amedigital.api.ClickBusApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetRulesUseCaseFactory implements Factory<GetRulesUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ClickBusApi> clickBusRepositoryProvider;

    public GetRulesUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ClickBusApi> clickBusRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.clickBusRepositoryProvider = clickBusRepositoryProvider;
    }

    @Override
    public GetRulesUseCase get() {
        return new GetRulesUseCase(postExecutionThreadProvider.get(), clickBusRepositoryProvider.get());
    }

    public static GetRulesUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ClickBusApi> clickBusRepositoryProvider) {
        return new GetRulesUseCaseFactory(postExecutionThreadProvider, clickBusRepositoryProvider);
    }
}
