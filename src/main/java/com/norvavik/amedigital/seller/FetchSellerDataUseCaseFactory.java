/*
 * Dagger factory for FetchSellerDataUseCase: each get call resolves both providers afresh and
 * constructs a new use case, so repeated calls yield distinct instances.
 */
package com.norvavik.amedigital.seller;

import com.norvavik.amedigital.api.QrCodeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchSellerDataUseCaseFactory implements Factory<FetchSellerDataUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<QrCodeApi> sellerRepositoryProvider;

    public FetchSellerDataUseCaseFactory(final Provider<PostExecutionThread> postExecutionThreadProvider, final Provider<QrCodeApi> sellerRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.sellerRepositoryProvider = sellerRepositoryProvider;
    }

    @Override
    public FetchSellerDataUseCase get() {
        // The providers are queried here and not in the constructor, so a provider that fails only
        // fails when a use case is requested.
        return new FetchSellerDataUseCase(postExecutionThreadProvider.get(), sellerRepositoryProvider.get());
    }

    /**
     * Static creator equivalent to the constructor; it stores the providers without calling them.
     */
    public static FetchSellerDataUseCaseFactory create(final Provider<PostExecutionThread> postExecutionThreadProvider, final Provider<QrCodeApi> sellerRepositoryProvider) {
        return new FetchSellerDataUseCaseFactory(postExecutionThreadProvider, sellerRepositoryProvider);
    }
}
