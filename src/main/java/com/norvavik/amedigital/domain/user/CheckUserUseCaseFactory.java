/*
 * Builds a new CheckUserUseCase for Dagger on every get call. The post-execution thread and the
 * user API are read from their providers at that moment, not when the factory is made.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckUserUseCaseFactory implements Factory<CheckUserUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<UserApi> repositoryProvider;

  public CheckUserUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Has the same effect as the constructor: the providers are stored and are not called until get.
   */
  public static CheckUserUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    return new CheckUserUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
  }

  @Override
  public CheckUserUseCase get() {
    // The thread provider is queried before the API provider. Whether the returned dependencies
    // are shared is up to those providers.
    return new CheckUserUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }
}
