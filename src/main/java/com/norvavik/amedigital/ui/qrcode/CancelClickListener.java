/*
 * Closes the owning QR-code activity: a click on the attached view calls finish() on it, with no
 * dialog or view-model work.
 */
package com.norvavik.amedigital.ui.qrcode;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final QrCodeWithoutValueActivity activity;

    CancelClickListener(QrCodeWithoutValueActivity qrCodeWithoutValueActivity) {
        this.activity = qrCodeWithoutValueActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
