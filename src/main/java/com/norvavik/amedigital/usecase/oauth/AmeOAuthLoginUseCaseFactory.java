package com.norvavik.amedigital.usecase.oauth;

import com.norvavik.amedigital.api.B2wTokenApi;
import com.norvavik.amedigital.api.OAuthApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import f.b.d_2;
import h.a.a_2;

/**
 * Builds AmeOAuthLoginUseCase from six providers. Each get() call creates a new instance and asks
 * every provider for its value at that moment.
 */
public final class AmeOAuthLoginUseCaseFactory implements d_2<AmeOAuthLoginUseCase> {
  private final a_2<PostExecutionThread> postExecutionThread;

  private final a_2<B2wTokenApi> americanasRepository;

  private final a_2<B2wTokenApi> submarinoRepository;

  private final a_2<B2wTokenApi> shoptimeRepository;

  private final a_2<B2wTokenApi> souBaratoRepository;

  private final a_2<OAuthApi> ameRepository;

  public AmeOAuthLoginUseCaseFactory(a_2<PostExecutionThread> postExecutionThread,
      a_2<B2wTokenApi> americanasRepository, a_2<B2wTokenApi> submarinoRepository,
      a_2<B2wTokenApi> shoptimeRepository, a_2<B2wTokenApi> souBaratoRepository,
      a_2<OAuthApi> ameRepository) {
    this.postExecutionThread = postExecutionThread;
    this.americanasRepository = americanasRepository;
    this.submarinoRepository = submarinoRepository;
    this.shoptimeRepository = shoptimeRepository;
    this.souBaratoRepository = souBaratoRepository;
    this.ameRepository = ameRepository;
  }

  @Override
  public AmeOAuthLoginUseCase get() {
    // Keep this argument order. The four store providers share one type, so a swap still compiles
    // but sends logins to the wrong store repository.
    return new AmeOAuthLoginUseCase(postExecutionThread.get(), americanasRepository.get(), submarinoRepository.get(), shoptimeRepository.get(), souBaratoRepository.get(), ameRepository.get());
  }

  public static AmeOAuthLoginUseCaseFactory create(
      a_2<PostExecutionThread> postExecutionThread, a_2<B2wTokenApi> americanasRepository,
      a_2<B2wTokenApi> submarinoRepository, a_2<B2wTokenApi> shoptimeRepository,
      a_2<B2wTokenApi> souBaratoRepository, a_2<OAuthApi> ameRepository) {
    // Static shortcut, equal to calling the constructor with the same arguments.
    return new AmeOAuthLoginUseCaseFactory(postExecutionThread, americanasRepository, submarinoRepository, shoptimeRepository, souBaratoRepository, ameRepository);
  }
}
