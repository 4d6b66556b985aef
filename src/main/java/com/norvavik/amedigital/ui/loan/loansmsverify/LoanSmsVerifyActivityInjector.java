package com.norvavik.amedigital.ui.loan.loansmsverify;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import dagger.MembersInjector;

public final class LoanSmsVerifyActivityInjector implements MembersInjector<LoanSmsVerifyActivity> {
  /**
   * Hands the verify activity its alert dialog. This must run before any listener calls
   * getMessageAlert().
   */
  public static void injectLoanSmsDependency(LoanSmsVerifyActivity activity, CustomAlertDialog messageAlert) {
    activity.messageAlert = messageAlert;
  }
}
