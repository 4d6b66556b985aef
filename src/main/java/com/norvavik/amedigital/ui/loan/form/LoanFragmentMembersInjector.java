package com.norvavik.amedigital.ui.loan.form;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import f.b_2;

/**
 * Sets messageAlert by direct field write. The field therefore must stay reachable from this
 * package.
 */
public final class LoanFragmentMembersInjector implements b_2<LoanFragment> {
   public static void injectMessageAlert(LoanFragment fragment, CustomAlertDialog messageAlert) {
      fragment.messageAlert = messageAlert;
   }
}
