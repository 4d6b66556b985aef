/*
 * Dagger factory that makes a new UpdateNicknameUseCase on each get call, passing in the current
 * values from its PostExecutionThread and QrCodeApi providers.
 */
package com.norvavik.amedigital.seller;

import com.norvavik.amedigital.api.QrCodeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNicknameUseCaseFactory implements Factory<UpdateNicknameUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<QrCodeApi> sellerRepositoryProvider;

    public UpdateNicknameUseCaseFactory(final Provider<PostExecutionThread> postExecutionThreadProvider, final Provider<QrCodeApi> sellerRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.sellerRepositoryProvider = sellerRepositoryProvider;
    }

    @Override
    public UpdateNicknameUseCase get() {
        // There is no caching: each call asks both providers again and builds another use case.
        return new UpdateNicknameUseCase(postExecutionThreadProvider.get(), sellerRepositoryProvider.get());
    }

    /**
     * Static creator equivalent to calling the constructor with the same providers.
     */
    public static UpdateNicknameUseCaseFactory create(final Provider<PostExecutionThread> postExecutionThreadProvider, final Provider<QrCodeApi> sellerRepositoryProvider) {
        return new UpdateNicknameUseCaseFactory(postExecutionThreadProvider, sellerRepositoryProvider);
    }
}
