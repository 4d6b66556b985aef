/*
 * Observer of a PDF URL that asks the system to open it through an app chooser limited to apps
 * that view PDFs. A null or empty URL shows the retry dialog instead. When no app can take the
 * intent, an alert is shown whose button uses the activity's retry listener.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;

final class PdfOpenObserver implements Observer<String> {
    final ReceivePayResumeActivity activity;

    @Override
    public final void onChanged(String pdfUrl) {
        // Fallback text for the retry dialog when no usable URL arrives.
        String str = "Erro desconhecido";
        if (pdfUrl != null) {
            if (pdfUrl.length() != 0) {
                Intent browserIntent = new Intent("android.intent.action.VIEW");
                browserIntent.setDataAndType(Uri.parse(pdfUrl), "application/pdf");
                // FLAG_ACTIVITY_NO_HISTORY
                browserIntent.setFlags(1073741824);
                // The chooser lets the user pick the viewer each time; the no-history flag sits on
                // the inner intent, not on the chooser.
                Intent intent = Intent.createChooser(browserIntent, "Abrir arquivo");
                try {
                    this.activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app can handle the application/pdf view intent, so
                    // the user gets an alert instead of a crash.
                    this.activity.getViewDialog().showAlert(this.activity, this.activity.getString(R.string.generic_title_message_error), "Não foi encontrado um leitor de pdf instalado no seu aparelho.", "OK", ReceivePayResumeActivity.createRetryListener(this.activity), false);
                    return;
                }
            }
        }
        // Null and empty URLs both end here.
        ReceivePayResumeActivity.showRetryDialog(this.activity, str);
    }

    PdfOpenObserver(ReceivePayResumeActivity activity) {
        this.activity = activity;
    }
}
