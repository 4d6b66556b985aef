/*
 * Dagger members injector that sets the message alert dialog on a bank registration form fragment.
 * It takes a value from the provider on every injectMembers call and assigns it through the static
 * setter.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class FragmentMembersInjector implements MembersInjector<RegisterBankFormFragment> {
   private final javax.inject.Provider<CustomAlertDialog> messageAlertProvider;

   public FragmentMembersInjector(javax.inject.Provider<CustomAlertDialog> messageAlertProvider) {
      this.messageAlertProvider = messageAlertProvider;
   }

   @Override
   public void injectMembers(RegisterBankFormFragment instance) {
      injectMessageAlert(instance, messageAlertProvider.get());
   }

   public static void injectMessageAlert(RegisterBankFormFragment instance, CustomAlertDialog messageAlert) {
      instance.messageAlert = messageAlert;
   }
}
