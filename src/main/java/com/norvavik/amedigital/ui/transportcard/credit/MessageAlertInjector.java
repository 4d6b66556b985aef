package com.norvavik.amedigital.ui.transportcard.credit;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

/**
 * Sets messageAlert. Must run before either range dialog can be shown.
 */
public final class MessageAlertInjector implements dagger.MembersInjector<TransportCreditFragment> {

   public static void injectMessageAlert(TransportCreditFragment fragment, CustomAlertDialog messageAlert) {
      fragment.messageAlert = messageAlert;
   }
}
