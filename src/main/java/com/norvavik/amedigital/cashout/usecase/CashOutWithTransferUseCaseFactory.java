/*
 * Supplies CashOutWithTransferUseCase through Dagger's Factory interface. The stored providers are
 * resolved only inside get, which hands the PostExecutionThread and the TransferByIdApi to a newly
 * built use case. The static create returns a factory exactly as the constructor would.
 */
package com.norvavik.amedigital.cashout.usecase;

import com.norvavik.amedigital.api.TransferByIdApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashOutWithTransferUseCaseFactory implements Factory<CashOutWithTransferUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<TransferByIdApi> cashOutRepositoryProvider;

  public CashOutWithTransferUseCaseFactory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TransferByIdApi> cashOutRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cashOutRepositoryProvider = cashOutRepositoryProvider;
  }

  @Override
  public CashOutWithTransferUseCase get() {
    // A new use case is made on each call, and both providers are asked at that moment. Two calls
    // may therefore receive different dependencies if the providers return different objects.
    return new CashOutWithTransferUseCase(postExecutionThreadProvider.get(), cashOutRepositoryProvider.get());
  }

  public static CashOutWithTransferUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TransferByIdApi> cashOutRepositoryProvider) {
    return new CashOutWithTransferUseCaseFactory(postExecutionThreadProvider, cashOutRepositoryProvider);
  }
}
