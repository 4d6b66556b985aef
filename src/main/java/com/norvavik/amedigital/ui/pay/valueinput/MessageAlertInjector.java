/*
 * Dagger members injector that fills QrCodeWithoutValueInputActivity.messageAlert with a dialog
 * taken from its provider.
 */
package com.norvavik.amedigital.ui.pay.valueinput;

public final class MessageAlertInjector implements dagger.MembersInjector<com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity> {
    private final javax.inject.Provider<com.norvavik.amedigital.dialog.CustomAlertDialog> messageAlertProvider;

    public MessageAlertInjector(javax.inject.Provider<com.norvavik.amedigital.dialog.CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity instance) {
        // get() is called once per injection; the provider's binding decides whether each call
        // returns a shared dialog or a new one.
        injectMessageAlert(instance, messageAlertProvider.get());
    }

     /**
      * Static entry point that assigns the field directly, replacing any earlier value;
      * injectMembers goes through it.
      */
     public static void injectMessageAlert(com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity instance, com.norvavik.amedigital.dialog.CustomAlertDialog messageAlert) {
        instance.messageAlert = messageAlert;
    }
}
