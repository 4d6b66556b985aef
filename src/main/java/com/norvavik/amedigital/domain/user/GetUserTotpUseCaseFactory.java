/*
 * Dagger factory that makes a new GetUserTotpUseCase on each get call, taking the thread and the
 * user API from its two providers every time.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserTotpUseCaseFactory implements Factory<GetUserTotpUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<UserApi> repositoryProvider;

  public GetUserTotpUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static creator with the same effect as the constructor; no provider is read yet.
   */
  public static GetUserTotpUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    return new GetUserTotpUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
  }

  @Override
  public GetUserTotpUseCase get() {
    // The providers are read on every call, so two get calls can receive different dependencies if
    // the providers return new ones.
    return new GetUserTotpUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }
}
