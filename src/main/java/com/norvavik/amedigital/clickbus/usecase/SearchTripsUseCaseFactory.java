/*
 * Dagger-style factory for SearchTripsUseCase, built from a thread provider and an API provider.
 * Each get call asks both providers again and constructs a new use case, so the factory keeps no
 * use case between calls. Whether the thread and API objects are shared is decided by the
 * providers. create only forwards to the constructor.
 */
package com.norvavik.amedigital.clickbus.usecase;

import com.norvavik.amedigital.api.ClickBusApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchTripsUseCaseFactory implements Factory<SearchTripsUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ClickBusApi> clickBusRepositoryProvider;

    public SearchTripsUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ClickBusApi> clickBusRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.clickBusRepositoryProvider = clickBusRepositoryProvider;
    }

    @Override
    public SearchTripsUseCase get() {
        return new SearchTripsUseCase(postExecutionThreadProvider.get(), clickBusRepositoryProvider.get());
    }

    public static SearchTripsUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ClickBusApi> clickBusRepositoryProvider) {
        return new SearchTripsUseCaseFactory(postExecutionThreadProvider, clickBusRepositoryProvider);
    }
}
