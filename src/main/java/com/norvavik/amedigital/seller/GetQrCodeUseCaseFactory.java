/*
 * Dagger factory that constructs a fresh GetQrCodeUseCase on every get, reading the
 * PostExecutionThread and QrCodeApi providers each time.
 */
package com.norvavik.amedigital.seller;

import com.norvavik.amedigital.api.QrCodeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQrCodeUseCaseFactory implements Factory<GetQrCodeUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<QrCodeApi> sellerRepositoryProvider;

    public GetQrCodeUseCaseFactory(final Provider<PostExecutionThread> postExecutionThreadProvider, final Provider<QrCodeApi> sellerRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.sellerRepositoryProvider = sellerRepositoryProvider;
    }

    @Override
    public GetQrCodeUseCase get() {
        // No instance is cached, so two get calls give two use cases that may share whatever the
        // providers return.
        return new GetQrCodeUseCase(postExecutionThreadProvider.get(), sellerRepositoryProvider.get());
    }

    /**
     * Static creator that only wraps the two providers; nothing is resolved until get is called.
     */
    public static GetQrCodeUseCaseFactory create(final Provider<PostExecutionThread> postExecutionThreadProvider, final Provider<QrCodeApi> sellerRepositoryProvider) {
        return new GetQrCodeUseCaseFactory(postExecutionThreadProvider, sellerRepositoryProvider);
    }
}
