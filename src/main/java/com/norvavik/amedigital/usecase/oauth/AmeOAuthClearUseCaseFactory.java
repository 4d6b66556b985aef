/*
 * Dagger factory that builds a fresh AmeOAuthClearUseCase on each get() call, reading the
 * post-execution thread and the OAuth API from their providers at that moment rather than when the
 * factory is constructed.
 */
package com.norvavik.amedigital.usecase.oauth;

import com.norvavik.amedigital.api.OAuthApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AmeOAuthClearUseCaseFactory implements Factory<AmeOAuthClearUseCase> {
  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<OAuthApi> ameRepository;

  public AmeOAuthClearUseCaseFactory(Provider<PostExecutionThread> postExecutionThread,
      Provider<OAuthApi> ameRepository) {
    this.postExecutionThread = postExecutionThread;
    this.ameRepository = ameRepository;
  }

  @Override
  public AmeOAuthClearUseCase get() {
    // Both providers are queried on every call, so whether instances are shared depends on how
    // those providers are scoped.
    return new AmeOAuthClearUseCase(postExecutionThread.get(), ameRepository.get());
  }

  public static AmeOAuthClearUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThread, Provider<OAuthApi> ameRepository) {
    return new AmeOAuthClearUseCaseFactory(postExecutionThread, ameRepository);
  }
}
