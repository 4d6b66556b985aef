/*
 * Dagger factory that constructs a new GetProductGroupsUseCase on each get, resolving the
 * post-execution thread and the transport card API from their providers at call time.
 */
package com.norvavik.amedigital.usecase.transport;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.TransportCardApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductGroupsUseCaseFactory implements Factory<GetProductGroupsUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<TransportCardApi> repositoryProvider;

  public GetProductGroupsUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<TransportCardApi> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static form of the constructor; the providers stay untouched until get runs.
   */
  public static GetProductGroupsUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<TransportCardApi> repositoryProvider) {
    return new GetProductGroupsUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
  }

  @Override
  public GetProductGroupsUseCase get() {
    // Each call returns a distinct use case. The thread provider is called before the API
    // provider, and any sharing of those values is up to the providers.
    return new GetProductGroupsUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }
}
