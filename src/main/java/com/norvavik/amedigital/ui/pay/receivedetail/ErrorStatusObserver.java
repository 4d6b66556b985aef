/*
 * Observer that turns each ResponseStatus it receives into the activity's retry dialog, with the
 * status message as the dialog text.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.ResponseStatus;

import kotlin.jvm.internal.Intrinsics;

final class ErrorStatusObserver implements Observer<ResponseStatus> {
    final ReceivePayResumeActivity activity;

    @Override
    public final void onChanged(ResponseStatus responseStatus) {
        ReceivePayResumeActivity receivePayResumeActivity = this.activity;
        String message = responseStatus != null ? responseStatus.getMessage() : null;
        // A null status, or a status whose message is null, throws a NullPointerException here, so
        // the retry dialog is only reached with a real message.
        if (message == null) {
            Intrinsics.throwNpe();
        }
        ReceivePayResumeActivity.showRetryDialog(receivePayResumeActivity, message);
    }

    ErrorStatusObserver(ReceivePayResumeActivity activity) {
        this.activity = activity;
    }
}
