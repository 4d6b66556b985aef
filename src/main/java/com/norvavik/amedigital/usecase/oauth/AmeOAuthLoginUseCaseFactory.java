/*
 * Dagger factory for AmeOAuthLoginUseCase, holding one provider per constructor argument: the
 * post-execution thread, four store token APIs and the Ame OAuth API. Each get() call pulls a
 * value from every provider and builds a new use case, and create is a static shortcut for the
 * constructor.
 */
package com.norvavik.amedigital.usecase.oauth;

import com.norvavik.amedigital.api.B2wTokenApi;
import com.norvavik.amedigital.api.OAuthApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AmeOAuthLoginUseCaseFactory implements Factory<AmeOAuthLoginUseCase> {
  private final Provider<PostExecutionThread> postExecutionThread;

  /**
   * The four store providers share the type B2wTokenApi, so only their position tells them apart.
   */
  private final Provider<B2wTokenApi> americanasRepository;

  private final Provider<B2wTokenApi> submarinoRepository;

  private final Provider<B2wTokenApi> shoptimeRepository;

  private final Provider<B2wTokenApi> souBaratoRepository;

  private final Provider<OAuthApi> ameRepository;

  public AmeOAuthLoginUseCaseFactory(Provider<PostExecutionThread> postExecutionThread,
      Provider<B2wTokenApi> americanasRepository, Provider<B2wTokenApi> submarinoRepository,
      Provider<B2wTokenApi> shoptimeRepository, Provider<B2wTokenApi> souBaratoRepository,
      Provider<OAuthApi> ameRepository) {
    this.postExecutionThread = postExecutionThread;
    this.americanasRepository = americanasRepository;
    this.submarinoRepository = submarinoRepository;
    this.shoptimeRepository = shoptimeRepository;
    this.souBaratoRepository = souBaratoRepository;
    this.ameRepository = ameRepository;
  }

  @Override
  public AmeOAuthLoginUseCase get() {
    // Argument order must match the use case constructor: thread, americanas, submarino, shoptime,
    // souBarato, Ame. Swapping two store providers still compiles but routes logins for one origin
    // to another store's API.
    return new AmeOAuthLoginUseCase(postExecutionThread.get(), americanasRepository.get(), submarinoRepository.get(), shoptimeRepository.get(), souBaratoRepository.get(), ameRepository.get());
  }

  public static AmeOAuthLoginUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThread, Provider<B2wTokenApi> americanasRepository,
      Provider<B2wTokenApi> submarinoRepository, Provider<B2wTokenApi> shoptimeRepository,
      Provider<B2wTokenApi> souBaratoRepository, Provider<OAuthApi> ameRepository) {
    return new AmeOAuthLoginUseCaseFactory(postExecutionThread, americanasRepository, submarinoRepository, shoptimeRepository, souBaratoRepository, ameRepository);
  }
}
