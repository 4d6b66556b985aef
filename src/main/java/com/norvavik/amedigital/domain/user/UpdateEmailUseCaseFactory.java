/*
 * Dagger factory that constructs a new UpdateEmailUseCase on each get call from the current
 * post-execution thread and user API providers.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateEmailUseCaseFactory implements Factory<UpdateEmailUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<UserApi> repositoryProvider;

  public UpdateEmailUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Same as the constructor; neither provider is called yet.
   */
  public static UpdateEmailUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    return new UpdateEmailUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
  }

  @Override
  public UpdateEmailUseCase get() {
    // Each call produces a fresh use case; sharing of the thread or API depends only on the
    // providers.
    return new UpdateEmailUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }
}
