/*
 * Click handler that only dismisses the activity's alert dialog and leaves the activity open,
 * unlike the close handler, which also finishes it.
 */
package com.norvavik.amedigital.ui.qrcode;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final QrCodeWithoutValueActivity activity;

    RetryClickListener(QrCodeWithoutValueActivity qrCodeWithoutValueActivity) {
        this.activity = qrCodeWithoutValueActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
    }
}
