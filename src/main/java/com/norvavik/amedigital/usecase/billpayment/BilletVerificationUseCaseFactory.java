/*
 * Dagger factory that returns a new BilletVerificationUseCase from each get(), resolving both
 * providers inside that call.
 */
package com.norvavik.amedigital.usecase.billpayment;

import com.norvavik.amedigital.api.BilletPaymentApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of BilletVerificationUseCase use case.
 */
public final class BilletVerificationUseCaseFactory implements Factory<BilletVerificationUseCase> {

  /**
   * Kept as providers, so every get() obtains its dependencies afresh from them.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<BilletPaymentApi> billPaymentRepositoryProvider;

  public BilletVerificationUseCaseFactory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BilletPaymentApi> billPaymentRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.billPaymentRepositoryProvider = billPaymentRepositoryProvider;
  }

  /**
   * Static creator, equivalent to the public constructor.
   */
  public static BilletVerificationUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BilletPaymentApi> billPaymentRepositoryProvider) {

    return new BilletVerificationUseCaseFactory(
        postExecutionThreadProvider, billPaymentRepositoryProvider);
  }

  @Override
  public BilletVerificationUseCase get() {
    // The post-execution thread comes first and the billet API second, in the order the use case
    // constructor takes them.
    return
        new BilletVerificationUseCase(
            postExecutionThreadProvider.get(), billPaymentRepositoryProvider.get());
  }
}
