/*
 * First entry of the share bottom sheet: a click asks the activity's view model to share a link
 * for the activity's current QR-code value, then dismisses the sheet.
 */
package com.norvavik.amedigital.ui.qrcode;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class FirstOptionClickListener implements View.OnClickListener {
    final QrCodeWithoutValueActivity activity;
    final BottomSheetDialog dialog;

    FirstOptionClickListener(QrCodeWithoutValueActivity qrCodeWithoutValueActivity, BottomSheetDialog bottomSheetDialog) {
        this.activity = qrCodeWithoutValueActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The QR-code value is read from the activity at click time rather than captured when the
        // listener is built.
        this.activity.getViewModel().shareLink(QrCodeWithoutValueActivity.getQrCodeValue(this.activity));
        this.dialog.dismiss();
    }
}
