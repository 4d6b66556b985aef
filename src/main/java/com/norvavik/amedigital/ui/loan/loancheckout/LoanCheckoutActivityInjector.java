package com.norvavik.amedigital.ui.loan.loancheckout;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

/**
 * injectViewModelFactory assigns the dialog to messageAlert. No factory is set.
 */
public final class LoanCheckoutActivityInjector implements dagger.MembersInjector<LoanCheckoutActivity> {
      public static void injectViewModelFactory(LoanCheckoutActivity loanCheckoutActivity, CustomAlertDialog customAlertDialog) {
        loanCheckoutActivity.messageAlert = customAlertDialog;
      }
}
