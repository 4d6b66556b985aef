/*
 * Click listener that launches the new credit card screen for a result, with the
 * create-new-address extra set to true.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class PayClickBusNewAddressListener implements View.OnClickListener {
    final PayClickBusActivity activity;

    @Override
    public final void onClick(View it) {
    Intent intent = new Intent(this.activity, NewCreditCardActivity.class);
    intent.putExtra("KEY_EXTRA_CREATE_NEW_ADDRESS", true);
    // The request code comes from the payment activity, so its result handling can match the
    // returned result to this launch.
    IntentLauncher.instance.startActivityForResult(this.activity, intent, PayClickBusActivity.getAuthRequestCode(this.activity));
    }
    PayClickBusNewAddressListener(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
