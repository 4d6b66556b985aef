/*
 * Dagger members injector that fills DiscoverLoanLimitFragment's messageAlert field with a
 * CustomAlertDialog from its provider, so that field must be non-private and reachable from this
 * package.
 */
package com.norvavik.amedigital.ui.loan.form;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class LoanFragmentMembersInjector implements MembersInjector<DiscoverLoanLimitFragment> {
   private final javax.inject.Provider<CustomAlertDialog> alertDialogProvider;

   public LoanFragmentMembersInjector(javax.inject.Provider<CustomAlertDialog> alertDialogProvider) {
      this.alertDialogProvider = alertDialogProvider;
   }

   @Override
   public void injectMembers(DiscoverLoanLimitFragment instance) {
      // The provider is asked for an instance on each injection.
      injectMessageAlert(instance, alertDialogProvider.get());
   }

   public static void injectMessageAlert(DiscoverLoanLimitFragment fragment, CustomAlertDialog messageAlert) {
      fragment.messageAlert = messageAlert;
   }
}
