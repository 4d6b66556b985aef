/*
 * Builds a fresh GetPaymentUseCase for Dagger on each get, taking the post-execution thread and
 * the transport card API from their providers each time.
 */
package com.norvavik.amedigital.usecase.transport;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.TransportCardApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentUseCaseFactory implements Factory<GetPaymentUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<TransportCardApi> repositoryProvider;

  public GetPaymentUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<TransportCardApi> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Equivalent to the constructor; the providers are only stored, not called.
   */
  public static GetPaymentUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<TransportCardApi> repositoryProvider) {
    return new GetPaymentUseCaseFactory(postExecutionThreadProvider, repositoryProvider);
  }

  @Override
  public GetPaymentUseCase get() {
    // A new use case is returned on every call, and the thread provider is read before the API
    // provider.
    return new GetPaymentUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }
}
