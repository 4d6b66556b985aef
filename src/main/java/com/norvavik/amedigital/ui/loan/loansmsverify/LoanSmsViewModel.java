/*
 * Holds the state of the SMS-code resend. resendCode publishes LOADING and then runs the injected
 * CancelLoanUseCase with a ResendCodeCallback. That callback publishes success or error into the
 * same LiveData, which the activity observes through LoanSmsResultObserver.
 */
package com.norvavik.amedigital.ui.loan.loansmsverify;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.loan.usecase.CancelLoanUseCase;
import com.norvavik.amedigital.ui.utils.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class LoanSmsViewModel extends ViewModel {
  private final CancelLoanUseCase resendUseCase;
  private final MutableLiveData<Resource<Boolean>> codeLiveData;

  public LoanSmsViewModel(final CancelLoanUseCase resendLoanCodeUseCase) {
    super();
    Intrinsics.checkParameterIsNotNull(resendLoanCodeUseCase, "resendLoanCodeUseCase");
    this.resendUseCase = resendLoanCodeUseCase;
    this.codeLiveData = new MutableLiveData<>();
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // The use case is disposed when the ViewModel is cleared, so its work ends with the screen's
    // ViewModel lifetime.
    this.resendUseCase.dispose();
  }

  public final MutableLiveData<Resource<Boolean>> getCodeLiveData() {
    return this.codeLiveData;
  }

  public final void resendCode() {
    // LOADING is set before execute so observers see it first. Because setValue is main-thread
    // only, the callback's later values must also arrive on the main thread.
    this.codeLiveData.setValue(Resource.Companion.loading());
    UseCase.execute$default(this.resendUseCase, new ResendCodeCallback(this), null, 2, null);
  }
}
