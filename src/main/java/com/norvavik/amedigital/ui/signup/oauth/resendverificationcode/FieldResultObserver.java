/*
 * Shows the outcome of a resend request as an alert. An invalid field gets an error dialog whose
 * button uses the activity's resend listener, and a valid one gets a done dialog that closes the
 * activity.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.ValidationField;

final class FieldResultObserver<T> implements Observer<ValidationField> {
    FieldResultObserver(SignUpOAuthResendVerificationCodeActivity activity) {
        this.activity = activity;
    }

    final SignUpOAuthResendVerificationCodeActivity activity;

    @Override
    public final void onChanged(ValidationField field) {
        CustomAlertDialog dialog;
        SignUpOAuthResendVerificationCodeActivity context;
        // A null field shows no dialog at all.
        if (field != null && !field.getValid()) {
            dialog = this.activity.getMessageAlert();
            context = this.activity;
            // The title and button label come from string resources, and the body is the field's
            // own message, which is null after a failure whose throwable had no message.
            dialog.showAlert((Activity)context, context.getString(R.string.generic_title_message_error), field.getMessage(), this.activity.getString(R.string.ok_label), this.activity.createResendClickListener(), true);
        } else if (field != null) {
            dialog = this.activity.getMessageAlert();
            context = this.activity;
            dialog.showAlert((Activity)context, context.getString(R.string.done_label), field.getMessage(), this.activity.getString(R.string.ok_label), new DoneClickListener(this), false);
        }

    }
}
