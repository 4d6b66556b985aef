/*
 * Starts the new-credit-card screen from the payment activity and waits for its result under the
 * activity's own new-card request code.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class NewCardClickListener implements View.OnClickListener {
    final PayCabifyVoucherActivity activity;

    NewCardClickListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, NewCreditCardActivity.class);
        intent.putExtra("KEY_EXTRA_CREATE_NEW_ADDRESS", true);
        IntentLauncher intentLauncher = IntentLauncher.INSTANCE;
        PayCabifyVoucherActivity payCabifyVoucherActivity = this.activity;
        // The request code comes from the activity, so the reply can be matched against the same
        // value when the result comes back.
        intentLauncher.startActivityForResult(payCabifyVoucherActivity, intent, PayCabifyVoucherActivity.getNewCardRequestCode(payCabifyVoucherActivity));
    }
}
