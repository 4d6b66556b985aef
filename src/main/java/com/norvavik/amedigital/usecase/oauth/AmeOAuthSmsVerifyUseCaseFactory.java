/*
 * Dagger factory that creates a new AmeOAuthSmsVerifyUseCase on every get() call from the current
 * values of its thread and OAuth API providers.
 */
package com.norvavik.amedigital.usecase.oauth;

import com.norvavik.amedigital.api.OAuthApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AmeOAuthSmsVerifyUseCaseFactory implements Factory<AmeOAuthSmsVerifyUseCase> {
  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<OAuthApi> ameRepository;

  public AmeOAuthSmsVerifyUseCaseFactory(Provider<PostExecutionThread> postExecutionThread,
      Provider<OAuthApi> ameRepository) {
    this.postExecutionThread = postExecutionThread;
    this.ameRepository = ameRepository;
  }

  @Override
  public AmeOAuthSmsVerifyUseCase get() {
    // No instance is cached here; any sharing comes from how the two providers are scoped.
    return new AmeOAuthSmsVerifyUseCase(postExecutionThread.get(), ameRepository.get());
  }

  public static AmeOAuthSmsVerifyUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThread, Provider<OAuthApi> ameRepository) {
    return new AmeOAuthSmsVerifyUseCaseFactory(postExecutionThread, ameRepository);
  }
}
