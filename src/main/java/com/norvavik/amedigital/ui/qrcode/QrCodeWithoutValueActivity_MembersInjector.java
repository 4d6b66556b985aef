package com.norvavik.amedigital.ui.qrcode;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class QrCodeWithoutValueActivity_MembersInjector implements dagger.MembersInjector<QrCodeWithoutValueActivity> {
    public static void injectMessageDialog(QrCodeWithoutValueActivity qrCodeWithoutValueActivity, CustomAlertDialog customAlertDialog) {
        // Assigns the alert dialog directly to the activity's messageAlert field.
        qrCodeWithoutValueActivity.messageAlert = customAlertDialog;
    }
}
