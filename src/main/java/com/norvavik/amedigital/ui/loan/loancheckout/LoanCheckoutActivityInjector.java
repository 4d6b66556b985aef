/*
 * Dagger members injector for the checkout activity. injectMembers takes a CustomAlertDialog from
 * the provider and stores it on the activity.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class LoanCheckoutActivityInjector implements dagger.MembersInjector<LoanCheckoutActivity> {
      private final javax.inject.Provider<CustomAlertDialog> alertDialogProvider;

      public LoanCheckoutActivityInjector(javax.inject.Provider<CustomAlertDialog> alertDialogProvider) {
            this.alertDialogProvider = alertDialogProvider;
      }

      @Override
      public void injectMembers(LoanCheckoutActivity instance) {
            injectViewModelFactory(instance, alertDialogProvider.get());
      }

      /**
       * Assigns only messageAlert; no other activity field is set here.
       */
      public static void injectViewModelFactory(LoanCheckoutActivity loanCheckoutActivity, CustomAlertDialog customAlertDialog) {
        loanCheckoutActivity.messageAlert = customAlertDialog;
      }
}
