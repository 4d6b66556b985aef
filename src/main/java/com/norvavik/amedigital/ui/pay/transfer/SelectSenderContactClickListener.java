/*
 * Opens the contact selection screen for a result under the activity's contact request code, so
 * the chosen contact comes back through the activity's result handling. The code is the same one
 * SelectRecipientContactClickListener uses.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.mycontacts.select.SelectContactActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class SelectSenderContactClickListener implements View.OnClickListener {

  final TransferActivity activity;

  @Override public final void onClick(View view) {
    IntentLauncher.instance.startActivityForResult(
        this.activity,
        new Intent(this.activity, SelectContactActivity.class),
        TransferActivity.onGetContactRequestCode(this.activity));
  }

  SelectSenderContactClickListener(TransferActivity activity) {
    this.activity = activity;
  }
}
