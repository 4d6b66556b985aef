package com.norvavik.amedigital.loan.presentation;

import com.norvavik.amedigital.domain.api.PaymentApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PaymentUseCase. The PaymentApi provider is the one held in the field named
 * loanNavigator.
 */
public final class LoanPresenterFactory implements Factory<PaymentUseCase> {
  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<PaymentApi> loanNavigator;

  public LoanPresenterFactory(Provider<PostExecutionThread> postExecutionThread,
      Provider<PaymentApi> loanNavigator) {
    this.postExecutionThread = postExecutionThread;
    this.loanNavigator = loanNavigator;
  }

  @Override
  public PaymentUseCase get() {
    return new PaymentUseCase(
        postExecutionThread.get(),
        loanNavigator.get());
  }

  public static LoanPresenterFactory create(
      Provider<PostExecutionThread> postExecutionThread,
      Provider<PaymentApi> loanNavigator) {
    return new LoanPresenterFactory(postExecutionThread, loanNavigator);
  }
}
