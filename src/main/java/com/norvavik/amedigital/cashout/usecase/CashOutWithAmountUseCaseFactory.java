/*
 * Dagger Factory for CashOutWithAmountUseCase. It holds a Provider for the PostExecutionThread and
 * a Provider for the TransferByIdApi, resolves both in get, and passes the results to the use case
 * constructor. The static create mirrors the constructor.
 */
package com.norvavik.amedigital.cashout.usecase;

import com.norvavik.amedigital.api.TransferByIdApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashOutWithAmountUseCaseFactory implements Factory<CashOutWithAmountUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<TransferByIdApi> cashOutRepositoryProvider;

  public CashOutWithAmountUseCaseFactory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TransferByIdApi> cashOutRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cashOutRepositoryProvider = cashOutRepositoryProvider;
  }

  @Override
  public CashOutWithAmountUseCase get() {
    // Every call builds a new use case from what the providers return now. Nothing is kept between
    // calls.
    return new CashOutWithAmountUseCase(postExecutionThreadProvider.get(), cashOutRepositoryProvider.get());
  }

  public static CashOutWithAmountUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TransferByIdApi> cashOutRepositoryProvider) {
    return new CashOutWithAmountUseCaseFactory(postExecutionThreadProvider, cashOutRepositoryProvider);
  }
}
