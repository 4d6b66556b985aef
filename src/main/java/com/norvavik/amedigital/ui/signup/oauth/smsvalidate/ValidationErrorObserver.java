/*
 * Shows the generic error alert when the view model reports a failed validation, using the field's
 * message and an OK button that clears the code fields.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.ValidationField;

final class ValidationErrorObserver<T> implements Observer<ValidationField> {
    final SignUpOAuthSMSValidateActivity activity;

    @Override
    public final void onChanged(ValidationField it) {
        // Null values and valid results are ignored, so only failures raise the alert.
        if (it != null && !it.getValid()) {
            this.activity.getMessageAlert().showAlert(this.activity, this.activity.getString(R.string.generic_title_message_error), it.getMessage(), this.activity.getString(R.string.ok_label), SignUpOAuthSMSValidateActivity.getOkClickListener(this.activity), true);
        }

    }

    ValidationErrorObserver(SignUpOAuthSMSValidateActivity activity) {
        this.activity = activity;
    }
}
