package com.norvavik.amedigital.ui.pay.valueinput;

/**
 * Dagger member injection for messageAlert. It must run before any alert is shown or dismissed.
 */
public final class MessageAlertInjector implements dagger.MembersInjector<com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity> {
     public static void injectMessageAlert(com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity instance, com.norvavik.amedigital.dialog.CustomAlertDialog messageAlert) {
        instance.messageAlert = messageAlert;
    }
}
