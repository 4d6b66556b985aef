/*
 * Dagger Factory that builds a DownloadFileUseCase on each get. It takes the current values from
 * its PostExecutionThread and TransferPaymentApi providers and passes them to the constructor. The
 * static create is an equivalent way to make the factory.
 */
package com.norvavik.amedigital.cashin.usecase;

import com.norvavik.amedigital.api.TransferPaymentApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DownloadFileUseCaseFactory implements Factory<DownloadFileUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<TransferPaymentApi> cashInRepositoryProvider;

  public DownloadFileUseCaseFactory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TransferPaymentApi> cashInRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cashInRepositoryProvider = cashInRepositoryProvider;
  }

  @Override
  public DownloadFileUseCase get() {
    // Returns a new use case each call. The providers are resolved here, at the time of the call.
    return new DownloadFileUseCase(postExecutionThreadProvider.get(), cashInRepositoryProvider.get());
  }

  public static DownloadFileUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TransferPaymentApi> cashInRepositoryProvider) {
    return new DownloadFileUseCaseFactory(postExecutionThreadProvider, cashInRepositoryProvider);
  }
}
