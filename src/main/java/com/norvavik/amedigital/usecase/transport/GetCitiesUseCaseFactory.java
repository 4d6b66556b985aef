/*
 * Dagger factory that makes a new GetCitiesUseCase on each get, reading the post-execution thread
 * and the transport card API from their providers at call time.
 */
package com.norvavik.amedigital.usecase.transport;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.TransportCardApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCitiesUseCaseFactory implements Factory<GetCitiesUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<TransportCardApi> repositoryProvider;

  public GetCitiesUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<TransportCardApi> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static alternative to the constructor; the providers are not invoked until get.
   */
  public static GetCitiesUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<TransportCardApi> repositoryProvider) {
    return new GetCitiesUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
  }

  @Override
  public GetCitiesUseCase get() {
    // No instance is cached. Two calls give two use cases, each built from the providers' values
    // at that moment.
    return new GetCitiesUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }
}
