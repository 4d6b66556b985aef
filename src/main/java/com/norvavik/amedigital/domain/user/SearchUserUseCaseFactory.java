/*
 * Creates a new SearchUserUseCase for Dagger on each get, with the thread and the user API read
 * from their providers at that moment.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUserUseCaseFactory implements Factory<SearchUserUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<UserApi> repositoryProvider;

  public SearchUserUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static form of the constructor; the providers are only kept until get is called.
   */
  public static SearchUserUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserApi> repositoryProvider) {
    return new SearchUserUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
  }

  @Override
  public SearchUserUseCase get() {
    // Nothing is cached, so each get returns a separate use case built from the providers' current
    // values.
    return new SearchUserUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }
}
