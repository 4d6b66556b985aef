/*
 * Provides CashInWithTransferUseCase through Dagger's Factory contract. The two Providers are
 * stored unresolved, and get turns them into a PostExecutionThread and a TransferPaymentApi for a
 * newly built use case. The static create does the same as the constructor.
 */
package com.norvavik.amedigital.cashin.usecase;

import com.norvavik.amedigital.api.TransferPaymentApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashInWithTransferUseCaseFactory implements Factory<CashInWithTransferUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<TransferPaymentApi> cashInRepositoryProvider;

  public CashInWithTransferUseCaseFactory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TransferPaymentApi> cashInRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cashInRepositoryProvider = cashInRepositoryProvider;
  }

  @Override
  public CashInWithTransferUseCase get() {
    // Nothing is cached. Each get makes a new use case and asks both providers again at that
    // moment.
    return new CashInWithTransferUseCase(postExecutionThreadProvider.get(), cashInRepositoryProvider.get());
  }

  public static CashInWithTransferUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TransferPaymentApi> cashInRepositoryProvider) {
    return new CashInWithTransferUseCaseFactory(postExecutionThreadProvider, cashInRepositoryProvider);
  }
}
