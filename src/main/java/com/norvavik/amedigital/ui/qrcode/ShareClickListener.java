/*
 * Click handler that forwards a tap on its view to the activity's showShareSheetFrom helper, which
 * opens the share options.
 */
package com.norvavik.amedigital.ui.qrcode;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    final QrCodeWithoutValueActivity activity;

    ShareClickListener(QrCodeWithoutValueActivity qrCodeWithoutValueActivity) {
        this.activity = qrCodeWithoutValueActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QrCodeWithoutValueActivity.showShareSheetFrom(this.activity);
    }
}
