/*
 * Dagger factory for HasUserUseCase. It holds two providers and resolves both of them on every
 * get() call, so each call builds a new use case, and nothing is cached here.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HasUserUseCaseFactory implements Factory<HasUserUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<UserApi> userRepositoryProvider;

    public HasUserUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider,
                                 Provider<UserApi> userRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public HasUserUseCase get() {
        // Providers are resolved in the order of the constructor arguments, thread first and then
        // the user API, on each call.
        return new HasUserUseCase(postExecutionThreadProvider.get(), userRepositoryProvider.get());
    }

    /**
     * Static creator equal to calling the constructor. It only stores the providers and calls
     * neither of them until get() runs.
     */
    public static HasUserUseCaseFactory create(
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<UserApi> userRepositoryProvider) {
        return new HasUserUseCaseFactory(postExecutionThreadProvider, userRepositoryProvider);
    }
}
