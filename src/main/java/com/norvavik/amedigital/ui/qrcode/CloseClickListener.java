/*
 * Click handler that first dismisses the activity's injected alert dialog and then finishes the
 * activity, in that order, so the dialog is closed before the screen goes away.
 */
package com.norvavik.amedigital.ui.qrcode;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final QrCodeWithoutValueActivity activity;

    CloseClickListener(QrCodeWithoutValueActivity qrCodeWithoutValueActivity) {
        this.activity = qrCodeWithoutValueActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
        this.activity.finish();
    }
}
