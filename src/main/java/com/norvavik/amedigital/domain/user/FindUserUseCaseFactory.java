/*
 * Dagger factory that builds a new FindUserUseCase on each get, from a PostExecutionThread and a
 * UserApi read from their providers at that moment. Whether those two dependencies are shared
 * between use cases depends only on how the providers are scoped. create and the constructor are
 * interchangeable.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds FindUserUseCase instances for injection.
 */
public final class FindUserUseCaseFactory implements Factory<FindUserUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserApi> userRepositoryProvider;

  public FindUserUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserApi> userRepositoryProvider) {
    // The providers are only stored here, and no dependency is looked up until get is called.
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Every call reads both providers again and builds a new use case. Nothing is cached here.
   */
  @Override
  public FindUserUseCase get() {
    return new FindUserUseCase(postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same two providers.
   */
  public static FindUserUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserApi> userRepositoryProvider) {
    return new FindUserUseCaseFactory(postExecutionThreadProvider, userRepositoryProvider);
  }
}
