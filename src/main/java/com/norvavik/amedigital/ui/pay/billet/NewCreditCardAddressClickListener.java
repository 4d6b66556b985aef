/*
 * Click handler that opens NewCreditCardActivity with KEY_EXTRA_CREATE_NEW_ADDRESS set to true and
 * waits for a result under the activity's request code.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class NewCreditCardAddressClickListener implements View.OnClickListener {
    final PayBilletActivity activity;

    NewCreditCardAddressClickListener(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, NewCreditCardActivity.class);
        intent.putExtra("KEY_EXTRA_CREATE_NEW_ADDRESS", true);
        // The result comes back to PayBilletActivity's onActivityResult with the code from
        // getRequestCode.
        IntentLauncher.instance.startActivityForResult(this.activity, intent, PayBilletActivity.getRequestCode(this.activity));
    }
}
