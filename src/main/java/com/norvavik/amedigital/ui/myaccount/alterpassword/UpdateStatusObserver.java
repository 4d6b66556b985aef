/*
 * Shows the result dialog for a password update through the activity's messageAlert. A non-null
 * status with success true gets the success title, the success message and a button that closes
 * the dialog and leaves the screen. Anything else, including a null status, gets the generic error
 * title, the status message as body and a button that only closes the dialog.
 */
package com.norvavik.amedigital.ui.myaccount.alterpassword;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.dialog.CustomAlertDialog;

final class UpdateStatusObserver<T> implements Observer<ResponseStatus> {
   final AlterPasswordActivity activity;

   @Override
   public final void onChanged(ResponseStatus status) {
      if (status != null && status.getSuccess()) {
         CustomAlertDialog alert = this.activity.getMessageAlert();
         Activity alertActivity = this.activity;
         String title = alertActivity.getString(R.string.success_label);
         String message = this.activity.getString(R.string.change_password_success_update);
         String buttonText = this.activity.getString(R.string.ok_label);
         alert.showAlert(alertActivity, title, message, buttonText, AlterPasswordActivity.getDismissAndExitListener(this.activity), true);
      } else {
         CustomAlertDialog alert = this.activity.getMessageAlert();
         Activity alertActivity = this.activity;
         String title = alertActivity.getString(R.string.generic_title_message_error);
         // The body comes from the status itself, so it is whatever message the error callback
         // stored, possibly null.
         String message = status != null ? status.getMessage() : null;
         String buttonText = this.activity.getString(R.string.ok_label);
         alert.showAlert(alertActivity, title, message, buttonText, AlterPasswordActivity.getDismissListener(this.activity), true);
      }

   }

   UpdateStatusObserver(AlterPasswordActivity activity) {
      this.activity = activity;
   }
}
