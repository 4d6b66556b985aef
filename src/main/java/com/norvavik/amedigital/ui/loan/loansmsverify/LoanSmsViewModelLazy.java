/*
 * Supplies the LoanSmsViewModel for LoanSmsVerifyActivity when invoked. ViewModelProviders returns
 * the instance already stored for that activity, or builds one with the activity's own view-model
 * factory, so repeated calls share one ViewModel.
 */
package com.norvavik.amedigital.ui.loan.loansmsverify;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoanSmsViewModelLazy extends Lambda<LoanSmsViewModel> implements Function0<LoanSmsViewModel> {
  final LoanSmsVerifyActivity activity;

  @Override
  public final LoanSmsViewModel invoke() {
    BaseActivity baseActivity = this.activity;
    return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(LoanSmsViewModel.class);
  }

  LoanSmsViewModelLazy(LoanSmsVerifyActivity activity) {
    super(0);
    this.activity = activity;
  }
}
