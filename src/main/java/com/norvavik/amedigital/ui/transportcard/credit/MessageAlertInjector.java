/*
 * Lets Dagger fill the fragment's messageAlert field. injectMembers takes a dialog from the
 * provider and passes it to the static setter, which writes the public field directly. Until this
 * has run, getMessageAlert and both range dialogs in the fragment throw.
 */
package com.norvavik.amedigital.ui.transportcard.credit;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class MessageAlertInjector implements dagger.MembersInjector<TransportCreditFragment> {
    private final javax.inject.Provider<CustomAlertDialog> viewDialogProvider;

    public MessageAlertInjector(javax.inject.Provider<CustomAlertDialog> viewDialogProvider) {
        this.viewDialogProvider = viewDialogProvider;
    }

    @Override
    public void injectMembers(TransportCreditFragment instance) {
        injectMessageAlert(instance, viewDialogProvider.get());
    }


   public static void injectMessageAlert(TransportCreditFragment fragment, CustomAlertDialog messageAlert) {
      fragment.messageAlert = messageAlert;
   }
}
