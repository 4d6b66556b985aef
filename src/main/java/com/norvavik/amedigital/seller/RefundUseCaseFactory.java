/*
 * Dagger factory that creates a new RefundUseCase on each get call from a PostExecutionThread
 * provider and a QrCodeApi provider.
 */
package com.norvavik.amedigital.seller;

import com.norvavik.amedigital.api.QrCodeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundUseCaseFactory implements Factory<RefundUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<QrCodeApi> sellerRepositoryProvider;

    public RefundUseCaseFactory(final Provider<PostExecutionThread> postExecutionThreadProvider, final Provider<QrCodeApi> sellerRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.sellerRepositoryProvider = sellerRepositoryProvider;
    }

    @Override
    public RefundUseCase get() {
        // The providers are consulted on each call, not once at construction, so whatever scope
        // they apply decides whether dependencies are shared.
        return new RefundUseCase(postExecutionThreadProvider.get(), sellerRepositoryProvider.get());
    }

    /**
     * Static creator that just forwards to the constructor.
     */
    public static RefundUseCaseFactory create(final Provider<PostExecutionThread> postExecutionThreadProvider, final Provider<QrCodeApi> sellerRepositoryProvider) {
        return new RefundUseCaseFactory(postExecutionThreadProvider, sellerRepositoryProvider);
    }
}
