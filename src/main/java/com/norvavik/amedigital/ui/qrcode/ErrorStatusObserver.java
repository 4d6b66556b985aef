/*
 * Observes ResponseStatus values for the QR-code activity: each change hides the loading indicator
 * and then passes the status message on to the activity's error display.
 */
package com.norvavik.amedigital.ui.qrcode;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.ResponseStatus;

import kotlin.jvm.internal.Intrinsics;

final class ErrorStatusObserver implements Observer<ResponseStatus> {
    final QrCodeWithoutValueActivity activity;

    ErrorStatusObserver(QrCodeWithoutValueActivity qrCodeWithoutValueActivity) {
        this.activity = qrCodeWithoutValueActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(ResponseStatus responseStatus) {
        QrCodeWithoutValueActivity.hideLoadingFrom(this.activity);
        QrCodeWithoutValueActivity qrCodeWithoutValueActivity = this.activity;
        String message = responseStatus != null ? responseStatus.getMessage() : null;
        // A null status or a null message reaches Intrinsics.throwNpe, which throws a
        // NullPointerException, so showErrorFrom is only reached with a non-null message.
        if (message == null) {
            Intrinsics.throwNpe();
        }
        QrCodeWithoutValueActivity.showErrorFrom(qrCodeWithoutValueActivity, message);
    }
}
