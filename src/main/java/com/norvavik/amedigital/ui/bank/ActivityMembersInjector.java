/*
 * Dagger members injector that sets the message alert dialog field on a cash-out fragment.
 * injectMembers takes a dialog from the provider on every call and hands it to the static setter,
 * so each injection asks the provider again.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class ActivityMembersInjector implements MembersInjector<BankCashoutFragment> {
   private final javax.inject.Provider<CustomAlertDialog> messageAlertProvider;

   public ActivityMembersInjector(javax.inject.Provider<CustomAlertDialog> messageAlertProvider) {
      this.messageAlertProvider = messageAlertProvider;
   }

   @Override
   public void injectMembers(BankCashoutFragment instance) {
      injectMessageAlert(instance, messageAlertProvider.get());
   }

   public static void injectMessageAlert(BankCashoutFragment instance, CustomAlertDialog messageAlert) {
      instance.messageAlert = messageAlert;
   }
}
