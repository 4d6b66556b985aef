/*
 * Dagger factory for GetAddressByZipcodeUseCase. The constructor, or the static create shortcut,
 * stores the two providers, and each get call pulls a value from each to construct a new use case.
 */
package com.norvavik.amedigital.usecase.address;

import com.norvavik.amedigital.api.AddressApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAddressByZipcodeUseCaseFactory implements Factory<GetAddressByZipcodeUseCase> {

    private final Provider<AddressApi> addressRepositoryProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetAddressByZipcodeUseCaseFactory(Provider<AddressApi> addressRepositoryProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    public static  GetAddressByZipcodeUseCaseFactory create(Provider<AddressApi> addressRepositoryProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetAddressByZipcodeUseCaseFactory(addressRepositoryProvider, postExecutionThreadProvider);
    }

    @Override
    public GetAddressByZipcodeUseCase get() {
        // The repository goes first and the thread second, as that constructor expects. No
        // instance is cached, so whether the dependencies are shared depends on the providers.
        return new GetAddressByZipcodeUseCase(addressRepositoryProvider.get(), postExecutionThreadProvider.get());
    }

}
