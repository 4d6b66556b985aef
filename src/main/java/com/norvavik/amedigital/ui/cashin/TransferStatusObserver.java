/*
 * Turns each ResponseStatus into an alert on the activity's message dialog. Success shows the
 * cash-in success texts with a go-home action. Anything else, including a null status, shows an
 * error titled by resolveErrorTitle, with the status message and an OK button wired to
 * createDismissListener.
 */
package com.norvavik.amedigital.ui.cashin;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.ResponseStatus;

final class TransferStatusObserver<T> implements Observer<ResponseStatus> {
   TransferStatusObserver(CashInActivity activity) {
      this.activity = activity;
   }

   final CashInActivity activity;

   @Override
   public final void onChanged(ResponseStatus status) {
      if (status != null && status.getSuccess()) {
         CustomAlertDialog alert = this.activity.getMessageAlert();
         // The message stays centred; success offers only the go-home
         // action.
         alert.showAlertAligned(this.activity, this.activity.getString(R.string.cashin_success_alert_title), this.activity.getString(R.string.cashin_success_alert_msg), this.activity.getString(R.string.go_to_home_label), this.activity.createGoHomeClickListener(), false, CustomAlertDialog.Alignment.CENTER);
      } else {
         // A null status lands here too; resolveErrorTitle receives that null and the message is
         // passed as null.
         CustomAlertDialog alert = this.activity.getMessageAlert();
         CashInActivity activity = this.activity;
         String title = activity.resolveErrorTitle(status);
         alert.showAlert(activity, title, status != null ? status.getMessage() : null, this.activity.getString(R.string.ok_label), this.activity.createDismissListener(), false);
      }

   }
}
