/*
 * Dagger Factory for CashInWithOnlyValueUseCase. It keeps a Provider for the PostExecutionThread
 * and one for the TransferPaymentApi, resolves both when get is called, and passes the results to
 * the use case constructor. The static create is an equivalent route to the constructor.
 */
package com.norvavik.amedigital.cashin.usecase;

import com.norvavik.amedigital.api.TransferPaymentApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashInWithOnlyValueUseCaseFactory implements Factory<CashInWithOnlyValueUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<TransferPaymentApi> cashInRepositoryProvider;

  public CashInWithOnlyValueUseCaseFactory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TransferPaymentApi> cashInRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cashInRepositoryProvider = cashInRepositoryProvider;
  }

  @Override
  public CashInWithOnlyValueUseCase get() {
    // Each call returns a new use case, built from whatever the two providers return at the time
    // of the call.
    return new CashInWithOnlyValueUseCase(postExecutionThreadProvider.get(), cashInRepositoryProvider.get());
  }

  public static CashInWithOnlyValueUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TransferPaymentApi> cashInRepositoryProvider) {
    return new CashInWithOnlyValueUseCaseFactory(postExecutionThreadProvider, cashInRepositoryProvider);
  }
}
