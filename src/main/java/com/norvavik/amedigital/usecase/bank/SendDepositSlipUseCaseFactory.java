/*
 * Dagger factory that makes a new SendDepositSlipUseCase on every get(), from a
 * PostExecutionThread provider and a BankAccountApi provider.
 */
package com.norvavik.amedigital.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of SendDepositSlipUseCase use case.
 */
public final class SendDepositSlipUseCaseFactory implements Factory<SendDepositSlipUseCase> {

  /**
   * Stored unresolved; neither provider is queried until get().
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<BankAccountApi> bankRepositoryProvider;

  public SendDepositSlipUseCaseFactory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BankAccountApi> bankRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
  }

  /**
   * Static creator that only wraps the constructor.
   */
  public static SendDepositSlipUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BankAccountApi> bankRepositoryProvider) {

    return new SendDepositSlipUseCaseFactory(
        postExecutionThreadProvider, bankRepositoryProvider);
  }

  @Override
  public SendDepositSlipUseCase get() {
    // The thread is passed first and the bank API second, matching the SendDepositSlipUseCase
    // constructor.
    return
        new SendDepositSlipUseCase(
            postExecutionThreadProvider.get(), bankRepositoryProvider.get());
  }
}
