/*
 * Dagger factory that builds GetRechargeValuesUseCase from a post-execution thread provider and a
 * phone-recharge repository provider. The static create only wraps the constructor. Each get()
 * call resolves both providers and returns a new use case.
 */
package com.norvavik.amedigital.usecase.recharge;

import com.norvavik.amedigital.api.PhoneRechargeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetRechargeValuesUseCaseFactory implements Factory<GetRechargeValuesUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<PhoneRechargeApi> repositoryProvider;

    public GetRechargeValuesUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PhoneRechargeApi> repositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static GetRechargeValuesUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PhoneRechargeApi> repositoryProvider) {
        return new GetRechargeValuesUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
    }

    @Override
    public GetRechargeValuesUseCase get() {
        return new GetRechargeValuesUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
    }
}
