/*
 * Opens NewCreditCardActivity on tap with the KEY_EXTRA_CREATE_NEW_ADDRESS extra set to true. The
 * activity is started for a result, using the request code read from the payment activity.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class NewCardClickListener implements View.OnClickListener {
    final PayTransportCardActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, NewCreditCardActivity.class);
        intent.putExtra("KEY_EXTRA_CREATE_NEW_ADDRESS", true);

        IntentLauncher launcher = IntentLauncher.INSTANCE;
        PayTransportCardActivity payActivity = activity;
        // Launching with the payment activity's own request code lets that activity match the
        // returned result to this launch.
        launcher.startActivityForResult(payActivity, intent, PayTransportCardActivity.getRequestCode(payActivity));
    }

    NewCardClickListener(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
