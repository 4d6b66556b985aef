/*
 * Click handler that starts NewCreditCardActivity for a result from the owning PayHelpieActivity.
 * It sets the boolean extra KEY_EXTRA_CREATE_NEW_ADDRESS to true and uses the request code the
 * activity supplies through getRequestCode.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class AddCardClickListener implements View.OnClickListener {
    final PayHelpieActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, NewCreditCardActivity.class);
        intent.putExtra("KEY_EXTRA_CREATE_NEW_ADDRESS", true);
        IntentLauncher intentLauncher = IntentLauncher.instance;
        PayHelpieActivity payHelpieActivity = this.activity;
        // The launch goes through the shared IntentLauncher; the request code matches the returned
        // result to this launch.
        intentLauncher.startActivityForResult(payHelpieActivity, intent, PayHelpieActivity.getRequestCode(payHelpieActivity));
    }

    AddCardClickListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
