/*
 * Dagger members injector for QrCodeWithoutValueActivity: injectMembers takes one
 * CustomAlertDialog from the provider and assigns it to the activity's messageAlert field. The
 * static injectMessageDialog does the assignment alone, so a dialog can be set without the
 * provider.
 */
package com.norvavik.amedigital.ui.qrcode;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class QrCodeWithoutValueActivity_MembersInjector implements dagger.MembersInjector<QrCodeWithoutValueActivity> {
    private final javax.inject.Provider<CustomAlertDialog> messageAlertProvider;

    public QrCodeWithoutValueActivity_MembersInjector(javax.inject.Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(QrCodeWithoutValueActivity instance) {
        // Each injection calls provider.get() again; whether that returns a shared dialog depends
        // on the provider's binding.
        injectMessageDialog(instance, messageAlertProvider.get());
    }

    public static void injectMessageDialog(QrCodeWithoutValueActivity qrCodeWithoutValueActivity, CustomAlertDialog customAlertDialog) {
        qrCodeWithoutValueActivity.messageAlert = customAlertDialog;
    }
}
