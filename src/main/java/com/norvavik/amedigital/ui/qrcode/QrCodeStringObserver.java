/*
 * Handles a link string from the view model: hides loading, shows a fixed unknown-error message if
 * the string is null or empty, and otherwise stores it as the activity's payment link and copies
 * it.
 */
package com.norvavik.amedigital.ui.qrcode;

import androidx.lifecycle.Observer;

final class QrCodeStringObserver implements Observer<String> {
    final QrCodeWithoutValueActivity activity;

    QrCodeStringObserver(QrCodeWithoutValueActivity qrCodeWithoutValueActivity) {
        this.activity = qrCodeWithoutValueActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(String str) {
        QrCodeWithoutValueActivity.hideLoadingFrom(this.activity);
        if (str == null || str.length() == 0) {
            QrCodeWithoutValueActivity.showErrorFrom(this.activity, "Erro desconhecido");
        } else {
            // copyLink takes only the activity, so the link is set on the activity before it is
            // called.
            QrCodeWithoutValueActivity.setPaymentLink(this.activity, str);
            QrCodeWithoutValueActivity.copyLink(this.activity);
        }
    }
}
