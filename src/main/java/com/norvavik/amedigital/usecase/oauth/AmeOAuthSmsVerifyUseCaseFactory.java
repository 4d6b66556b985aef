package com.norvavik.amedigital.usecase.oauth;

import com.norvavik.amedigital.api.OAuthApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import f.b.d_2;
import h.a.a_2;

/**
 * Builds a new AmeOAuthSmsVerifyUseCase on each get() call from the current values of both
 * providers. create is a static shortcut for the constructor.
 */
public final class AmeOAuthSmsVerifyUseCaseFactory implements d_2<AmeOAuthSmsVerifyUseCase> {
  private final a_2<PostExecutionThread> postExecutionThread;

  private final a_2<OAuthApi> ameRepository;

  public AmeOAuthSmsVerifyUseCaseFactory(a_2<PostExecutionThread> postExecutionThread,
      a_2<OAuthApi> ameRepository) {
    this.postExecutionThread = postExecutionThread;
    this.ameRepository = ameRepository;
  }

  @Override
  public AmeOAuthSmsVerifyUseCase get() {
    return new AmeOAuthSmsVerifyUseCase(postExecutionThread.get(), ameRepository.get());
  }

  public static AmeOAuthSmsVerifyUseCaseFactory create(
      a_2<PostExecutionThread> postExecutionThread, a_2<OAuthApi> ameRepository) {
    return new AmeOAuthSmsVerifyUseCaseFactory(postExecutionThread, ameRepository);
  }
}
