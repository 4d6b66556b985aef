/*
 * Reacts to the validation result on the SMS validation screen. An accepted code calls
 * SignUpOAuthSMSValidateActivity.submitSmsCode. Any other value shows an error dialog through the
 * activity's CustomAlertDialog, whose OK button uses the activity's shared click listener.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.ValidationField;

final class SmsValidationResultObserver<T> implements Observer<ValidationField> {
   final SignUpOAuthSMSValidateActivity activity;

   @Override
   public final void onChanged(ValidationField validationField) {
      // A valid result moves straight on to submission, and its message is not used.
      if (validationField != null && validationField.getValid()) {
         SignUpOAuthSMSValidateActivity.submitSmsCode(this.activity);
      } else if (validationField != null && !validationField.getValid()) {
         // For a rejected code, the dialog shows the fixed validation-error string from resources,
         // not the message carried in the ValidationField.
         CustomAlertDialog messageAlert = this.activity.getMessageAlert();
         Activity context = this.activity;
         String title = this.activity.getString(R.string.generic_title_message_error);
         String message = this.activity.getString(R.string.sign_up_form_third_validation_error);
         messageAlert.showAlert(context, title, message, this.activity.getString(R.string.ok_label), SignUpOAuthSMSValidateActivity.getOkClickListener(this.activity), true);
      } else {
         CustomAlertDialog messageAlert = this.activity.getMessageAlert();
         Activity context = this.activity;
         String title = this.activity.getString(R.string.generic_title_message_error);
         // The null check comes before the read, so a null value yields a dialog with a null
         // message instead of an exception.
         String message = validationField != null ? validationField.getMessage() : null;
         String okLabel = this.activity.getString(R.string.ok_label);
         messageAlert.showAlert(context, title, message, okLabel, SignUpOAuthSMSValidateActivity.getOkClickListener(this.activity), true);
      }

   }

   SmsValidationResultObserver(SignUpOAuthSMSValidateActivity activity) {
      this.activity = activity;
   }
}
