/*
 * Dagger factory that builds a fresh OAuthRegistrationUseCase on each get() call. It pulls the
 * thread and the UserApi from their providers at that moment, not at construction.
 */
package com.norvavik.amedigital.usecase.oauth;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OAuthRegistrationUseCaseFactory implements Factory<OAuthRegistrationUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<UserApi> userRepositoryProvider;

    public OAuthRegistrationUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> userRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Same as calling the constructor: it stores the providers and resolves neither of them.
     */
    public static OAuthRegistrationUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> userRepositoryProvider) {
        return new OAuthRegistrationUseCaseFactory(postExecutionThreadProvider, userRepositoryProvider);
    }

    @Override
    public OAuthRegistrationUseCase get() {
        // Both providers are queried on every call, so whether instances share their dependencies
        // depends on what those providers return.
        return new OAuthRegistrationUseCase(this.postExecutionThreadProvider.get(), userRepositoryProvider.get());
    }
}
