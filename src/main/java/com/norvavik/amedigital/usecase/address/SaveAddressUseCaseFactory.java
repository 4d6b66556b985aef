/*
 * Dagger factory for SaveAddressUseCase. The constructor, or the static create shortcut, holds a
 * thread provider and a repository provider until get is called.
 */
package com.norvavik.amedigital.usecase.address;

import com.norvavik.amedigital.api.AddressApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAddressUseCaseFactory implements Factory<SaveAddressUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<AddressApi> addressRepositoryProvider;

    public SaveAddressUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<AddressApi> addressRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    public static SaveAddressUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<AddressApi> addressRepositoryProvider) {
        return new SaveAddressUseCaseFactory(postExecutionThreadProvider, addressRepositoryProvider);
    }

    @Override
    public SaveAddressUseCase get() {
        // Each call reads both providers and builds a new use case, passing the thread first and
        // the repository second as the constructor requires. No result is kept between calls.
        return new SaveAddressUseCase(postExecutionThreadProvider.get(), addressRepositoryProvider.get());
    }

}
