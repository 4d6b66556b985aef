/*
 * Dagger factory that builds RechargeUseCase from a post-execution thread provider and a
 * phone-recharge repository provider. The static create only wraps the constructor. Each get()
 * call resolves both providers and returns a new use case.
 */
package com.norvavik.amedigital.usecase.recharge;

import com.norvavik.amedigital.api.PhoneRechargeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RechargeUseCaseFactory implements Factory<RechargeUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<PhoneRechargeApi> repositoryProvider;

    public RechargeUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PhoneRechargeApi> repositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static RechargeUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PhoneRechargeApi> repositoryProvider) {
        return new RechargeUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
    }

    @Override
    public RechargeUseCase get() {
        return new RechargeUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
    }
}
