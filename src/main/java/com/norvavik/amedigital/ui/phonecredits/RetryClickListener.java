/*
 * Tap handler that calls the values fragment's submitRecharge again, repeating the submission from
 * the fragment's current state.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final PhoneCreditsValuesFragment owner;

    RetryClickListener(PhoneCreditsValuesFragment phoneCreditsValuesFragment) {
        this.owner = phoneCreditsValuesFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.submitRecharge();
    }
}
