/*
 * Injects a CustomAlertDialog into BankCashInFragment's messageAlert field. injectMembers takes a
 * value from the provider and delegates to the static injectMessageAlert, which can also be called
 * directly.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class ModelFieldInjector implements dagger.MembersInjector<BankCashInFragment> {
   private final javax.inject.Provider<CustomAlertDialog> messageAlertProvider;

   public ModelFieldInjector(javax.inject.Provider<CustomAlertDialog> messageAlertProvider) {
      this.messageAlertProvider = messageAlertProvider;
   }

   @Override
   public void injectMembers(BankCashInFragment instance) {
      injectMessageAlert(instance, messageAlertProvider.get());
   }

  public static void injectMessageAlert(final BankCashInFragment instance, final CustomAlertDialog messageAlert) {
    instance.messageAlert = messageAlert;
  }
}
