/*
 * Dagger factory that builds a DeleteAddressUseCase from two providers. The constructor, or the
 * static create shortcut, stores both providers. Each get call asks both providers for a value and
 * passes them to a new use case.
 */
package com.norvavik.amedigital.usecase.address;

import com.norvavik.amedigital.api.AddressApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAddressUseCaseFactory implements Factory<DeleteAddressUseCase> {

    private final Provider<AddressApi> addressRepositoryProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public DeleteAddressUseCaseFactory(Provider<AddressApi> addressRepositoryProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    public static  DeleteAddressUseCaseFactory create(Provider<AddressApi> addressRepositoryProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new DeleteAddressUseCaseFactory(addressRepositoryProvider, postExecutionThreadProvider);
    }

    @Override
    public DeleteAddressUseCase get() {
        // Passes the repository first and the thread second, matching this use case's constructor
        // order. Nothing is cached, so every call returns a new object.
        return new DeleteAddressUseCase(addressRepositoryProvider.get(), postExecutionThreadProvider.get());
    }

}
