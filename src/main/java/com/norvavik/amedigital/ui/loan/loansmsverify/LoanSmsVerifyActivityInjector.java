/*
 * Fills the messageAlert field of LoanSmsVerifyActivity with a CustomAlertDialog. injectMembers
 * takes the dialog from the Provider, and the static helper does the assignment, so callers that
 * already hold a dialog can inject it without a Provider.
 */
package com.norvavik.amedigital.ui.loan.loansmsverify;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import dagger.MembersInjector;

public final class LoanSmsVerifyActivityInjector implements MembersInjector<LoanSmsVerifyActivity> {
  private final javax.inject.Provider<CustomAlertDialog> alertDialogProvider;

  public LoanSmsVerifyActivityInjector(javax.inject.Provider<CustomAlertDialog> alertDialogProvider) {
    this.alertDialogProvider = alertDialogProvider;
  }

  @Override
  public void injectMembers(LoanSmsVerifyActivity instance) {
    // Provider.get runs once per injectMembers call, so each injected activity receives whatever
    // instance the provider hands out at that moment.
    injectLoanSmsDependency(instance, alertDialogProvider.get());
  }

  public static void injectLoanSmsDependency(LoanSmsVerifyActivity activity, CustomAlertDialog messageAlert) {
    activity.messageAlert = messageAlert;
  }
}
