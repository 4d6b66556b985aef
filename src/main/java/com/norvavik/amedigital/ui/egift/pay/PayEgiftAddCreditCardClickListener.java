/*
 * Starts NewCreditCardActivity for a result when its view is clicked, so the held PayEgiftActivity
 * gets the outcome back under the request code that the activity supplies.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class PayEgiftAddCreditCardClickListener implements View.OnClickListener {
    final PayEgiftActivity activity;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.activity, NewCreditCardActivity.class);
        // Every launch from this listener puts true under this exact key string.
        intent.putExtra("KEY_EXTRA_CREATE_NEW_ADDRESS", true);
        PayEgiftActivity activity = this.activity;
        // The request code comes from the activity itself, so the result arrives in the activity's
        // result handling under the code it expects.
        IntentLauncher.INSTANCE.startActivityForResult(activity, intent, PayEgiftActivity.getRequestCode(activity));
    }

    PayEgiftAddCreditCardClickListener(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
