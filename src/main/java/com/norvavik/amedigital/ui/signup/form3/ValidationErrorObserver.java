/*
 * Shows an error alert when an invalid validation result arrives, using the result's own message
 * as the alert text.
 */
package com.norvavik.amedigital.ui.signup.form3;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.ValidationField;

final class ValidationErrorObserver<T> implements Observer<ValidationField> {
    final SignUpForm3Activity activity;

    @Override
    public final void onChanged(ValidationField validationField) {
        // Null and valid results are ignored. The alert's button uses the activity's resend click
        // listener.
        if (validationField != null && !validationField.getValid()) {
            this.activity.getMessageAlert().showAlert(this.activity, this.activity.getString(R.string.generic_title_message_error), validationField.getMessage(), this.activity.getString(R.string.ok_label), SignUpForm3Activity.accessCreateResendClickListener(this.activity), true);
        }
    }

    ValidationErrorObserver(SignUpForm3Activity signUpForm3Activity) {
        this.activity = signUpForm3Activity;
    }
}
