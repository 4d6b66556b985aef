package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetUserUseCase2 instances for injection.
 */
public final class GetUserUseCaseFactory2 implements Factory<GetUserUseCase2> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserApi> userRepositoryProvider;

  public GetUserUseCaseFactory2(Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserApi> userRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Every call reads both providers again and builds a new use case. Nothing is cached here.
   */
  @Override
  public GetUserUseCase2 get() {
    return new GetUserUseCase2(postExecutionThreadProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same two providers.
   */
  public static GetUserUseCaseFactory2 create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserApi> userRepositoryProvider) {
    return new GetUserUseCaseFactory2(postExecutionThreadProvider, userRepositoryProvider);
  }
}
