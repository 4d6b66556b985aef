/*
 * Reacts to each ResponseStatus from the view model. A success opens the transaction detail screen
 * for the stored transaction, tagged as a transfer operation, and closes the transfer screen. A
 * failure or a null status shows an alert with the error title, the message and an OK button wired
 * to the retry listener.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionDetailEnum;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.util.IntentLauncher;
import com.norvavik.amedigital.util.TransactionDetailRouter;

final class TransactionResultObserver implements Observer<ResponseStatus> {

  final TransferActivity activity;

  @Override
  public final void onChanged(ResponseStatus responseStatus) {
    if (responseStatus != null && responseStatus.getSuccess()) {
      final Intent intent = new Intent(this.activity, TransactionDetailActivity.class);
      // Reads the transaction that TransactionResultCallback sets just before the success status;
      // if that value is null, the id extra is null.
      Transaction transaction = TransferActivity.onGetViewModel(this.activity).getTransactionState().getValue();
      intent.putExtra("KEY_TRANSACTION_ID", transaction != null ? transaction.getId() : null);
      TransactionDetailRouter.instance.forType(TransactionDetailEnum.TRANSFER_OPERATION).attachTo(intent);
      IntentLauncher.instance.startActivity(this.activity, intent);
      // Finishing after the launch takes the transfer screen off the back stack.
      this.activity.finish();
    } else {
      CustomAlertDialog alertDialog = this.activity.getMessageAlert();
      alertDialog.showAlert(this.activity, TransferActivity.getErrorTitle(this.activity, responseStatus),
          responseStatus != null ? responseStatus.getMessage() : null,
          this.activity.getString(R.string.ok_label), TransferActivity.onRetryListener(this.activity), false);
    }

  }

  TransactionResultObserver(TransferActivity activity) {

    this.activity = activity;
  }
}
