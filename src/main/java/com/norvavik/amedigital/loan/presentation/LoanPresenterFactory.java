/*
 * Dagger factory that, on each get(), pulls one value from each of its two providers and passes
 * them, thread first, to a new IngressePaymentUseCase, while create() is a static shortcut to the
 * constructor.
 */
package com.norvavik.amedigital.loan.presentation;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the payment use case, IngressePaymentUseCase. The IngresseApi provider is the one held in the field named
 * loanNavigator.
 */
public final class LoanPresenterFactory implements Factory<IngressePaymentUseCase> {
  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<IngresseApi> loanNavigator;

  public LoanPresenterFactory(Provider<PostExecutionThread> postExecutionThread,
      Provider<IngresseApi> loanNavigator) {
    this.postExecutionThread = postExecutionThread;
    this.loanNavigator = loanNavigator;
  }

  /**
   * A fresh use case is built on every call, and whether the thread and API objects are shared
   * between calls depends only on what the providers return.
   */
  @Override
  public IngressePaymentUseCase get() {
    return new IngressePaymentUseCase(
        postExecutionThread.get(),
        loanNavigator.get());
  }

  public static LoanPresenterFactory create(
      Provider<PostExecutionThread> postExecutionThread,
      Provider<IngresseApi> loanNavigator) {
    return new LoanPresenterFactory(postExecutionThread, loanNavigator);
  }
}
