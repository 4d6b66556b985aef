/*
 * Handles the result of the SMS code check. A valid result submits the verification code through
 * the activity. Any other result shows an error alert whose button uses the resend click listener.
 */
package com.norvavik.amedigital.ui.signup.form3;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.ValidationField;

final class ValidationResultObserver<T> implements Observer<ValidationField> {
    final SignUpForm3Activity activity;

    @Override
    public final void onChanged(ValidationField validationField) {
        String message = null;
        if (validationField != null && validationField.getValid()) {
            SignUpForm3Activity.accessSubmitVerificationCode(this.activity);
        } else if (validationField == null || validationField.getValid()) {
            CustomAlertDialog messageAlert = this.activity.getMessageAlert();
            SignUpForm3Activity signUpForm3Activity = this.activity;
            String title = signUpForm3Activity.getString(R.string.generic_title_message_error);
            if (validationField != null) {
                message = validationField.getMessage();
            }
            messageAlert.showAlert(signUpForm3Activity, title, message, this.activity.getString(R.string.ok_label), SignUpForm3Activity.accessCreateResendClickListener(this.activity), true);
        } else {
            CustomAlertDialog messageAlert = this.activity.getMessageAlert();
            SignUpForm3Activity signUpForm3Activity = this.activity;
            messageAlert.showAlert(signUpForm3Activity, signUpForm3Activity.getString(R.string.generic_title_message_error), this.activity.getString(R.string.sign_up_form_third_validation_error), this.activity.getString(R.string.ok_label), SignUpForm3Activity.accessCreateResendClickListener(this.activity), true);
        }
    }

    ValidationResultObserver(SignUpForm3Activity signUpForm3Activity) {
        this.activity = signUpForm3Activity;
    }
}
