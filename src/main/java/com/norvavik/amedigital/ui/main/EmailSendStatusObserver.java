/*
 * Shows the result of sending an email as an alert: a centered success alert when the status
 * reports success, otherwise an error alert carrying the status message. Both alerts reuse the
 * activity's shared message dialog and its secondary click listener for the OK button.
 */
package com.norvavik.amedigital.ui.main;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.ResponseStatus;

final class EmailSendStatusObserver implements Observer<ResponseStatus> {
    final MainActivity activity;

    EmailSendStatusObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ResponseStatus status) {
        // A null status is rejected with a NullPointerException instead of being treated as a
        // failure.
        if (status == null) {
            throw new NullPointerException();
        }
        if (status.getSuccess()) {
            CustomAlertDialog dialog = this.activity.getMessageAlert();
            Activity context = this.activity;
            dialog.showAlertAligned(context, context.getString(R.string.success_label),
                    this.activity.getString(R.string.faq_send_email_success), this.activity.getString(R.string.ok_label),
                    this.activity.createSecondaryClickListener(), true, CustomAlertDialog.Alignment.CENTER);
        } else {
            CustomAlertDialog dialog = this.activity.getMessageAlert();
            Activity context = this.activity;
            // The body text is the status message exactly as received, with no fallback text when
            // it is null.
            dialog.showAlert(context, context.getString(R.string.generic_title_message_error), status.getMessage(),
                    this.activity.getString(R.string.ok_label), this.activity.createSecondaryClickListener(), true);
        }
    }
}
