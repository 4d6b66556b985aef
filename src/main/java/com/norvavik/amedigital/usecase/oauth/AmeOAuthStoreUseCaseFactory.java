/*
 * Dagger factory that builds a fresh AmeOAuthStoreUseCase on each get() call, pulling the
 * post-execution thread and OAuth API from its providers each time.
 */
package com.norvavik.amedigital.usecase.oauth;

import com.norvavik.amedigital.api.OAuthApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AmeOAuthStoreUseCaseFactory implements Factory<AmeOAuthStoreUseCase> {
  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<OAuthApi> ameRepository;

  public AmeOAuthStoreUseCaseFactory(Provider<PostExecutionThread> postExecutionThread,
      Provider<OAuthApi> ameRepository) {
    this.postExecutionThread = postExecutionThread;
    this.ameRepository = ameRepository;
  }

  @Override
  public AmeOAuthStoreUseCase get() {
    return new AmeOAuthStoreUseCase(postExecutionThread.get(), ameRepository.get());
  }

  /**
   * Equivalent to calling the constructor with the same two providers in the same order.
   */
  public static AmeOAuthStoreUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThread, Provider<OAuthApi> ameRepository) {
    return new AmeOAuthStoreUseCaseFactory(postExecutionThread, ameRepository);
  }
}
