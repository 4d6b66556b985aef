/*
 * Dagger factory that builds a new AddVbaBalanceUseCase on each get() call. It reads a
 * PostExecutionThread and a CardApi from its two providers at that moment, not when the factory is
 * made. The static create method only wraps the constructor, and the providers are stored as
 * given.
 */
package com.norvavik.amedigital.c.d.vba;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.CardApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVbaBalanceUseCaseFactory implements Factory<AddVbaBalanceUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<CardApi> vbaRepositoryProvider;

    public AddVbaBalanceUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider,
                                       Provider<CardApi> vbaRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.vbaRepositoryProvider = vbaRepositoryProvider;
    }

    @Override
    public AddVbaBalanceUseCase get() {
        // Both providers are asked on every call, so whether several use cases share a thread or
        // repository depends on what the providers return.
        return new AddVbaBalanceUseCase(postExecutionThreadProvider.get(), vbaRepositoryProvider.get());
    }

    public static AddVbaBalanceUseCaseFactory create(
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<CardApi> vbaRepositoryProvider) {
        return new AddVbaBalanceUseCaseFactory(postExecutionThreadProvider, vbaRepositoryProvider);
    }
}
