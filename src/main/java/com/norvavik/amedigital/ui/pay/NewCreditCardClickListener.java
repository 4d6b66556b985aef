/*
 * Click handler that opens the new credit card screen for a result, using the request code the
 * recharge activity supplies.
 */
package com.norvavik.amedigital.ui.pay;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class NewCreditCardClickListener implements View.OnClickListener {
    final PayMobileRechargeActivity activity;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.activity, NewCreditCardActivity.class);
        // Boolean extra set to true under this exact key.
        intent.putExtra("KEY_EXTRA_CREATE_NEW_ADDRESS", true);
        IntentLauncher.INSTANCE.startActivityForResult(this.activity, intent, PayMobileRechargeActivity.getRequestCode(this.activity));
    }

     NewCreditCardClickListener(PayMobileRechargeActivity $receiver) {
        this.activity = $receiver;
    }
}
