/*
 * Turns the resend outcome into a dialog. A failure shows the error message with a button from
 * createResendClickListener. A success shows the confirmation message with a button that finishes
 * the activity through FinishActivityClickListener.
 */
package com.norvavik.amedigital.ui.signup.resendverificationcode;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.ValidationField;

final class ResendValidationObserver<T> implements Observer<ValidationField> {
   final ResendVerificationCodeActivity activity;

   @Override
   public final void onChanged(ValidationField validationField) {
      // A failed result leaves the screen open; its message may be null when the error had none.
      if (validationField != null && !validationField.getValid()) {
         CustomAlertDialog messageAlert = this.activity.getMessageAlert();
         Activity context = this.activity;
         String title = this.activity.getString(R.string.generic_title_message_error);
         String message = validationField.getMessage();
         String okLabel = this.activity.getString(R.string.ok_label);
         messageAlert.showAlert(context, title, message, okLabel, this.activity.createResendClickListener(), true);
      } else {
         // A valid result is titled with the done label, and its message is the confirmation text
         // set by SmsSendCallback or WhatsappSendCallback.
         CustomAlertDialog messageAlert = this.activity.getMessageAlert();
         Activity context = this.activity;
         String title = this.activity.getString(R.string.done_label);
         String message = validationField.getMessage();
         String okLabel = this.activity.getString(R.string.ok_label);
         messageAlert.showAlert(context, title, message, okLabel, new FinishActivityClickListener(this), false);
      }

   }

   ResendValidationObserver(ResendVerificationCodeActivity activity) {
      this.activity = activity;
   }
}
