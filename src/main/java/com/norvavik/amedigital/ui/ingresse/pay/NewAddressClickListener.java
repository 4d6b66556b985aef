/*
 * Opens the new card screen when its view is clicked, with the create-new-address flag set.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class NewAddressClickListener implements View.OnClickListener {
    NewAddressClickListener(PayIngresseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, NewCreditCardActivity.class);
        intent.putExtra("KEY_EXTRA_CREATE_NEW_ADDRESS", true);
        // The new screen is started for a result. The result comes back to the payment activity
        // under the request code that getAuthRequestCode returns for it.
        IntentLauncher.INSTANCE.startActivityForResult(activity, intent, PayIngresseActivity.getAuthRequestCode(activity));
    }

    final PayIngresseActivity activity;
}
