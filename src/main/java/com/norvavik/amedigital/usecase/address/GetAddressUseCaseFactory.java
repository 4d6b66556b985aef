/*
 * Dagger factory for GetAddressUseCase that keeps a thread provider and a repository provider;
 * create is a static shortcut for the constructor.
 */
package com.norvavik.amedigital.usecase.address;

import com.norvavik.amedigital.api.AddressApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAddressUseCaseFactory implements Factory<GetAddressUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<AddressApi> addressRepositoryProvider;

    public GetAddressUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<AddressApi> addressRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    public static GetAddressUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<AddressApi> addressRepositoryProvider) {
        return new GetAddressUseCaseFactory(postExecutionThreadProvider, addressRepositoryProvider);
    }

    @Override
    public GetAddressUseCase get() {
        // Reads one value from each provider on every call and passes them thread first,
        // repository second, matching the constructor. Each call returns a new use case, and any
        // reuse of the dependencies comes from the providers.
        return new GetAddressUseCase(postExecutionThreadProvider.get(), addressRepositoryProvider.get());
    }
}
