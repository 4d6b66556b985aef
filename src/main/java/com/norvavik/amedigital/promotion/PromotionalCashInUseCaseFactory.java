/*
 * Dagger factory that builds a new PromotionalCashInUseCase on each get call, pulling the thread
 * handle and UserApi from their providers at that moment rather than at construction, so any
 * scoping of those dependencies is left to the providers.
 */
package com.norvavik.amedigital.promotion;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionalCashInUseCaseFactory implements Factory<PromotionalCashInUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<UserApi> userRepositoryProvider;

    public PromotionalCashInUseCaseFactory(final Provider<PostExecutionThread> postExecutionThreadProvider, final Provider<UserApi> userRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public PromotionalCashInUseCase get() {
        // The argument order follows the use case constructor: thread first, repository second.
        return new PromotionalCashInUseCase(postExecutionThreadProvider.get(), userRepositoryProvider.get());
    }

    /**
     * Static entry point that just calls the constructor with the same two providers.
     */
    public static PromotionalCashInUseCaseFactory create(final Provider<PostExecutionThread> postExecutionThreadProvider, final Provider<UserApi> userRepositoryProvider) {
        return new PromotionalCashInUseCaseFactory(postExecutionThreadProvider, userRepositoryProvider);
    }
}
