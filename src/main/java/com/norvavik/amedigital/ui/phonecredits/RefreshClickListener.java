/*
 * Tap handler on the values fragment that only dismisses its dialog, leaving the screen and any
 * request as they were.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final PhoneCreditsValuesFragment owner;

    RefreshClickListener(PhoneCreditsValuesFragment phoneCreditsValuesFragment) {
        this.owner = phoneCreditsValuesFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getViewDialog().dismissDialog();
    }
}
