/*
 * Supplies CashInWithAmountUseCase instances through Dagger's Factory interface. It stores two
 * javax.inject Providers, and on each get it asks both for a value and passes those values to the
 * use case constructor. The static create does the same as calling the constructor directly.
 */
package com.norvavik.amedigital.cashin.usecase;

import com.norvavik.amedigital.api.TransferPaymentApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashInWithAmountUseCaseFactory implements Factory<CashInWithAmountUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<TransferPaymentApi> cashInRepositoryProvider;

  public CashInWithAmountUseCaseFactory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TransferPaymentApi> cashInRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cashInRepositoryProvider = cashInRepositoryProvider;
  }

  @Override
  public CashInWithAmountUseCase get() {
    // Builds a new use case on every call. The providers are asked at this moment, not when the
    // factory was made, so the use case holds whatever each provider returns now.
    return new CashInWithAmountUseCase(postExecutionThreadProvider.get(), cashInRepositoryProvider.get());
  }

  public static CashInWithAmountUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TransferPaymentApi> cashInRepositoryProvider) {
    return new CashInWithAmountUseCaseFactory(postExecutionThreadProvider, cashInRepositoryProvider);
  }
}
