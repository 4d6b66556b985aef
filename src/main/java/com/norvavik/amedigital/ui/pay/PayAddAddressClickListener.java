/*
 * Opens NewCreditCardActivity with the create-new-address flag set. It starts the activity for a
 * result using PayActivity's credit-card request code, so the result comes back to PayActivity
 * under that code.
 */
package com.norvavik.amedigital.ui.pay;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class PayAddAddressClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayAddAddressClickListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, NewCreditCardActivity.class);
        intent.putExtra("KEY_EXTRA_CREATE_NEW_ADDRESS", true);
        // The request code comes from PayActivity, so the activity's result handler and this
        // launch use the same value.
        IntentLauncher.INSTANCE.startActivityForResult(this.activity, intent, PayActivity.getCreditCardRequestCode(this.activity));
    }
}
