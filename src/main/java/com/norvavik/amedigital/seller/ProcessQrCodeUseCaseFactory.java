/*
 * Dagger factory that produces a new ProcessQrCodeUseCase on each get call from the
 * PostExecutionThread and QrCodeApi providers, which it stores but does not call until then.
 */
package com.norvavik.amedigital.seller;

import com.norvavik.amedigital.api.QrCodeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessQrCodeUseCaseFactory implements Factory<ProcessQrCodeUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<QrCodeApi> sellerRepositoryProvider;

    public ProcessQrCodeUseCaseFactory(final Provider<PostExecutionThread> postExecutionThreadProvider, final Provider<QrCodeApi> sellerRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.sellerRepositoryProvider = sellerRepositoryProvider;
    }

    @Override
    public ProcessQrCodeUseCase get() {
        // Both providers are read on every call, so this class caches neither the use case nor its
        // dependencies.
        return new ProcessQrCodeUseCase(postExecutionThreadProvider.get(), sellerRepositoryProvider.get());
    }

    /**
     * Static creator with the same effect as the public constructor.
     */
    public static ProcessQrCodeUseCaseFactory create(final Provider<PostExecutionThread> postExecutionThreadProvider, final Provider<QrCodeApi> sellerRepositoryProvider) {
        return new ProcessQrCodeUseCaseFactory(postExecutionThreadProvider, sellerRepositoryProvider);
    }
}
