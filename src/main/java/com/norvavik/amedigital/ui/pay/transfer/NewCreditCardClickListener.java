/*
 * Click handler that opens the new credit card screen for a result, with a true boolean extra, so
 * its result comes back to the activity under the activity's credit card request code.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class NewCreditCardClickListener implements View.OnClickListener {

  final TransferActivity activity;

  @Override public final void onClick(View view) {
    final Intent intent = new Intent(this.activity, NewCreditCardActivity.class);
    intent.putExtra("KEY_EXTRA_CREATE_NEW_ADDRESS", true);
    IntentLauncher.instance
        .startActivityForResult(this.activity, intent, TransferActivity.onGetCreditCardRequestCode(this.activity));
  }

  NewCreditCardClickListener(TransferActivity activity) {
    this.activity = activity;
  }
}
