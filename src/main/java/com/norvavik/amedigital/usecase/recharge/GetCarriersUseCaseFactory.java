/*
 * Dagger factory that builds GetCarriersUseCase from a post-execution thread provider and a
 * phone-recharge repository provider. create is a static wrapper around the constructor. get()
 * resolves both providers on each call and returns a newly constructed use case.
 */
package com.norvavik.amedigital.usecase.recharge;

import com.norvavik.amedigital.api.PhoneRechargeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCarriersUseCaseFactory implements Factory<GetCarriersUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<PhoneRechargeApi> repositoryProvider;

    public GetCarriersUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PhoneRechargeApi> repositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static GetCarriersUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PhoneRechargeApi> repositoryProvider) {
        return new GetCarriersUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
    }

    @Override
    public GetCarriersUseCase get() {
        return new GetCarriersUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
    }
}
