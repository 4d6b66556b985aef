/*
 * Dagger factory that builds a fresh ShareLinkUseCase each time get is called, using the stored
 * PostExecutionThread and QrCodeApi providers.
 */
package com.norvavik.amedigital.seller;

import com.norvavik.amedigital.api.QrCodeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareLinkUseCaseFactory implements Factory<ShareLinkUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<QrCodeApi> sellerRepositoryProvider;

    public ShareLinkUseCaseFactory(final Provider<PostExecutionThread> postExecutionThreadProvider, final Provider<QrCodeApi> sellerRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.sellerRepositoryProvider = sellerRepositoryProvider;
    }

    @Override
    public ShareLinkUseCase get() {
        // Dependencies are fetched here on every call; this class keeps no instance between calls.
        return new ShareLinkUseCase(postExecutionThreadProvider.get(), sellerRepositoryProvider.get());
    }

    /**
     * Static creator that stores the providers without resolving them.
     */
    public static ShareLinkUseCaseFactory create(final Provider<PostExecutionThread> postExecutionThreadProvider, final Provider<QrCodeApi> sellerRepositoryProvider) {
        return new ShareLinkUseCaseFactory(postExecutionThreadProvider, sellerRepositoryProvider);
    }
}
