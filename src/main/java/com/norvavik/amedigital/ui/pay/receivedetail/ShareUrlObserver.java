/*
 * Observer of a URL that stores a non-empty value as the activity's payment link and then copies
 * it; a null or empty value shows the retry dialog with a fixed fallback text.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import androidx.lifecycle.Observer;

final class ShareUrlObserver implements Observer<String> {
    final ReceivePayResumeActivity activity;

    @Override
    public final void onChanged(String url) {
        String str = "Erro desconhecido";
        if (url != null) {
            if (url.length() != 0) {
                // The order matters here: copyLink is given only the activity, so the link has to
                // be stored first.
                ReceivePayResumeActivity.setPaymentLink(this.activity, url);
                ReceivePayResumeActivity.copyLink(this.activity);
                return;
            }
        }
        ReceivePayResumeActivity.showRetryDialog(this.activity, str);
    }

    ShareUrlObserver(ReceivePayResumeActivity activity) {
        this.activity = activity;
    }
}
