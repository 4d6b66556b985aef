/*
 * Supplies Dagger with a new GetUserUseCase on each get, built from the current values of the
 * thread and user API providers.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserUseCaseFactory implements Factory<GetUserUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<UserApi> repositoryProvider;

  public GetUserUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Only wraps the two providers; nothing is resolved until get runs.
   */
  public static GetUserUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    return new GetUserUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
  }

  @Override
  public GetUserUseCase get() {
    // Nothing is cached: each call constructs a fresh use case.
    return new GetUserUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }
}
