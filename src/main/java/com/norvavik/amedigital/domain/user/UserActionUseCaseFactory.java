/*
 * Provides Dagger with a new UserActionUseCase on every get, building it from what the
 * post-execution thread and user API providers return at that time.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserActionUseCaseFactory implements Factory<UserActionUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<UserApi> repositoryProvider;

  public UserActionUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static creator equivalent to the constructor; the providers are only stored here.
   */
  public static UserActionUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    return new UserActionUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
  }

  @Override
  public UserActionUseCase get() {
    // The thread provider is read before the API provider, and a new instance is made on each
    // call.
    return new UserActionUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }
}
