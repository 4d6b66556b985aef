/*
 * Opens NewCreditCardActivity for a result when tapped. It uses the activity's add-card request
 * code, so the result that comes back to the activity can be matched to this request.
 */
package com.norvavik.amedigital.ui.cashin;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class NewCreditCardClickListener implements View.OnClickListener {

    NewCreditCardClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {
        Intent newCardIntent = new Intent(this.activity, NewCreditCardActivity.class);
        // The extra is a boolean set to true; the key string must match the one the receiving
        // screen reads.
        newCardIntent.putExtra("KEY_EXTRA_CREATE_NEW_ADDRESS", true);
        IntentLauncher launcher = IntentLauncher.instance;
        CashInActivity activity = this.activity;
        launcher.startActivityForResult(activity, newCardIntent, activity.getAddCardRequestCode());
    }

}
