package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class ActivityMembersInjector implements MembersInjector<BankCashoutFragment> {
   /**
    * The field is assigned directly, so messageAlert must not be private.
    */
   public static void injectMessageAlert(BankCashoutFragment instance, CustomAlertDialog messageAlert) {
      instance.messageAlert = messageAlert;
   }
}
