/*
 * Second entry of the share bottom sheet: a click asks the activity's view model to copy a link
 * for the activity's current QR-code value, then dismisses the sheet.
 */
package com.norvavik.amedigital.ui.qrcode;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class SecondOptionClickListener implements View.OnClickListener {
    final QrCodeWithoutValueActivity activity;
    final BottomSheetDialog dialog;

    SecondOptionClickListener(QrCodeWithoutValueActivity qrCodeWithoutValueActivity, BottomSheetDialog bottomSheetDialog) {
        this.activity = qrCodeWithoutValueActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.getViewModel().copyLink(QrCodeWithoutValueActivity.getQrCodeValue(this.activity));
        // The sheet is dismissed after the view-model call returns, whatever that call does.
        this.dialog.dismiss();
    }
}
