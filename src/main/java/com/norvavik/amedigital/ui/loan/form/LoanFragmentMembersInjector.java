package com.norvavik.amedigital.ui.loan.form;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

/**
 * Sets messageAlert by direct field write. The field therefore must stay reachable from this
 * package.
 */
public final class LoanFragmentMembersInjector implements MembersInjector<LoanFragment> {
   public static void injectMessageAlert(LoanFragment fragment, CustomAlertDialog messageAlert) {
      fragment.messageAlert = messageAlert;
   }
}
