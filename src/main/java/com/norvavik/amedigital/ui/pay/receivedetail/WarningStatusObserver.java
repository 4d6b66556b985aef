/*
 * Observer that shows each received ResponseStatus message in the activity's dismiss dialog rather
 * than in the retry dialog.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.ResponseStatus;

import kotlin.jvm.internal.Intrinsics;

final class WarningStatusObserver implements Observer<ResponseStatus> {
    final ReceivePayResumeActivity activity;

    @Override
    public final void onChanged(ResponseStatus responseStatus) {
        ReceivePayResumeActivity receivePayResumeActivity = this.activity;
        String message = responseStatus != null ? responseStatus.getMessage() : null;
        // A null status, or a status whose message is null, throws a NullPointerException here
        // before any dialog is shown.
        if (message == null) {
            Intrinsics.throwNpe();
        }
        ReceivePayResumeActivity.showDismissDialog(receivePayResumeActivity, message);
    }

    WarningStatusObserver(ReceivePayResumeActivity activity) {
        this.activity = activity;
    }
}
