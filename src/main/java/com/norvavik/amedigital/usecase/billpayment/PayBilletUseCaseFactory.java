/*
 * Dagger factory that builds a new PayBilletUseCase on each get(), drawing the thread and billet
 * API from their providers.
 */
package com.norvavik.amedigital.usecase.billpayment;

import com.norvavik.amedigital.api.BilletPaymentApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of PayBilletUseCase use case.
 */
public final class PayBilletUseCaseFactory implements Factory<PayBilletUseCase> {

  /**
   * Held unresolved until get() runs.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<BilletPaymentApi> billPaymentRepositoryProvider;

  public PayBilletUseCaseFactory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BilletPaymentApi> billPaymentRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.billPaymentRepositoryProvider = billPaymentRepositoryProvider;
  }

  /**
   * Static creator that forwards straight to the constructor.
   */
  public static PayBilletUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BilletPaymentApi> billPaymentRepositoryProvider) {

    return new PayBilletUseCaseFactory(
        postExecutionThreadProvider, billPaymentRepositoryProvider);
  }

  @Override
  public PayBilletUseCase get() {
    // The thread comes first and the billet API second, matching the PayBilletUseCase constructor.
    return
        new PayBilletUseCase(
            postExecutionThreadProvider.get(), billPaymentRepositoryProvider.get());
  }
}
