/*
 * Opens the PDF URL published by the view model in an external app. It hides the loading indicator
 * first, reports a fixed unknown-error message when the URL is null or empty, and otherwise starts
 * a chooser over a VIEW intent typed application/pdf. If startActivity throws
 * ActivityNotFoundException, an alert is shown instead, with the activity's dismiss listener on
 * its OK button.
 */
package com.norvavik.amedigital.ui.qrcode;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.dialog.CustomAlertDialog;

final class PdfOpenObserver implements Observer<String> {
    final QrCodeWithoutValueActivity activity;

    PdfOpenObserver(QrCodeWithoutValueActivity qrCodeWithoutValueActivity) {
        this.activity = qrCodeWithoutValueActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(String str) {
        QrCodeWithoutValueActivity.hideLoadingFrom(this.activity);
        // Null and the empty string are both treated as a missing URL, and the method returns
        // before any intent is built.
        if (str == null || str.length() == 0) {
            QrCodeWithoutValueActivity.showErrorFrom(this.activity, "Erro desconhecido");
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse(str), "application/pdf");
        intent.setFlags(1073741824);
        Intent intent2 = Intent.createChooser(intent, "Abrir arquivo");
        try {
            this.activity.startActivity(intent2);
        } catch (ActivityNotFoundException unused) {
            // The alert reuses the activity's injected CustomAlertDialog and the generic error
            // title from resources.
            CustomAlertDialog customAlertDialogCreateOkClickListener = this.activity.getMessageAlert();
            Activity qrCodeWithoutValueActivity = this.activity;
            customAlertDialogCreateOkClickListener.showAlert(qrCodeWithoutValueActivity, qrCodeWithoutValueActivity.getString(R.string.generic_title_message_error), "Não foi encontrado um leitor de pdf instalado no seu aparelho.", "OK", QrCodeWithoutValueActivity.getDismissListener(this.activity), false);
        }
    }
}
