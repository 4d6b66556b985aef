/*
 * Click handler that starts NewCreditCardActivity for a result, passing the create-new-address
 * flag as true and the activity's request code; it sends the same intent as
 * NewCreditCardAddressClickListener.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class NewCreditCardClickListener implements View.OnClickListener {
    final PayBilletActivity activity;

    NewCreditCardClickListener(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, NewCreditCardActivity.class);
        intent.putExtra("KEY_EXTRA_CREATE_NEW_ADDRESS", true);
        IntentLauncher.instance.startActivityForResult(this.activity, intent, PayBilletActivity.getRequestCode(this.activity));
    }
}
