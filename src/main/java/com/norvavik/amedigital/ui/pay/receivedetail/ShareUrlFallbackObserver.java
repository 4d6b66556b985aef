/*
 * Observer of a URL that stores a non-empty value as the activity's payment link and then starts
 * sharing it; a null or empty value shows the retry dialog with a fixed fallback text.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import androidx.lifecycle.Observer;

final class ShareUrlFallbackObserver implements Observer<String> {
    final ReceivePayResumeActivity activity;

    @Override
    public final void onChanged(String url) {
        String str = "Erro desconhecido";
        if (url != null) {
            if (url.length() != 0) {
                // The link is stored first because shareTransaction is given only the activity.
                ReceivePayResumeActivity.setPaymentLink(this.activity, url);
                ReceivePayResumeActivity.shareTransaction(this.activity);
                return;
            }
        }
        ReceivePayResumeActivity.showRetryDialog(this.activity, str);
    }

    ShareUrlFallbackObserver(ReceivePayResumeActivity activity) {
        this.activity = activity;
    }
}
