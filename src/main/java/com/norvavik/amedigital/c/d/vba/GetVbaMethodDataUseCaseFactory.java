/*
 * Dagger factory for GetVbaMethodDataUseCase: each get() call asks the PostExecutionThread and
 * CardApi providers for values and constructs a new use case from them. The providers are captured
 * in the constructor, or through the static create helper, and are never replaced.
 */
package com.norvavik.amedigital.c.d.vba;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.CardApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVbaMethodDataUseCaseFactory implements Factory<GetVbaMethodDataUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<CardApi> vbaRepositoryProvider;

    public GetVbaMethodDataUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider,
                                          Provider<CardApi> vbaRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.vbaRepositoryProvider = vbaRepositoryProvider;
    }

    @Override
    public GetVbaMethodDataUseCase get() {
        // The use case constructor null-checks both values, so a provider that returns null makes
        // get() throw.
        return new GetVbaMethodDataUseCase(postExecutionThreadProvider.get(), vbaRepositoryProvider.get());
    }

    public static GetVbaMethodDataUseCaseFactory create(
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<CardApi> vbaRepositoryProvider) {
        return new GetVbaMethodDataUseCaseFactory(postExecutionThreadProvider, vbaRepositoryProvider);
    }
}
