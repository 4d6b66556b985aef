/*
 * Dagger factory that builds GetAddressesUseCase. The constructor, or the static create shortcut,
 * stores a thread provider and a repository provider, and get combines one value from each into a
 * new use case.
 */
package com.norvavik.amedigital.usecase.address;

import com.norvavik.amedigital.api.AddressApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAddressesUseCaseFactory implements Factory<GetAddressesUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<AddressApi> addressRepositoryProvider;

    public GetAddressesUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<AddressApi> addressRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    public static GetAddressesUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<AddressApi> addressRepositoryProvider) {
        return new GetAddressesUseCaseFactory(postExecutionThreadProvider, addressRepositoryProvider);
    }

    @Override
    public GetAddressesUseCase get() {
        // Calls both providers on every invocation and caches nothing, so each call returns a
        // distinct use case. The thread goes first to match the constructor.
        return new GetAddressesUseCase(postExecutionThreadProvider.get(), addressRepositoryProvider.get());
    }

}
