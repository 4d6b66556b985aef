/*
 * Dagger factory that builds RechargeTransactionUseCase from a post-execution thread provider and
 * a phone-recharge repository provider. create is a static shortcut for the constructor. get()
 * resolves both providers at call time and constructs a new use case each time.
 */
package com.norvavik.amedigital.usecase.recharge;

import com.norvavik.amedigital.api.PhoneRechargeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RechargeTransactionUseCaseFactory implements Factory<RechargeTransactionUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<PhoneRechargeApi> repositoryProvider;

    public RechargeTransactionUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PhoneRechargeApi> repositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static RechargeTransactionUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PhoneRechargeApi> repositoryProvider) {
        return new RechargeTransactionUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
    }

    @Override
    public RechargeTransactionUseCase get() {
        return new RechargeTransactionUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
    }
}
