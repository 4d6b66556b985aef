package com.norvavik.amedigital.usecase.oauth;

import com.norvavik.amedigital.api.OAuthApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import f.b.d_2;
import h.a.a_2;

/**
 * Builds a new AmeOAuthStoreUseCase on each get() call from the current values of both providers.
 * create is a static shortcut for the constructor.
 */
public final class AmeOAuthStoreUseCaseFactory implements d_2<AmeOAuthStoreUseCase> {
  private final a_2<PostExecutionThread> postExecutionThread;

  private final a_2<OAuthApi> ameRepository;

  public AmeOAuthStoreUseCaseFactory(a_2<PostExecutionThread> postExecutionThread,
      a_2<OAuthApi> ameRepository) {
    this.postExecutionThread = postExecutionThread;
    this.ameRepository = ameRepository;
  }

  @Override
  public AmeOAuthStoreUseCase get() {
    return new AmeOAuthStoreUseCase(postExecutionThread.get(), ameRepository.get());
  }

  public static AmeOAuthStoreUseCaseFactory create(
      a_2<PostExecutionThread> postExecutionThread, a_2<OAuthApi> ameRepository) {
    return new AmeOAuthStoreUseCaseFactory(postExecutionThread, ameRepository);
  }
}
