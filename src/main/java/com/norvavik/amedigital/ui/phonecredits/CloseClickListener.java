/*
 * Close action for the recharge values screen: it dismisses the fragment's dialog and finishes the
 * whole host activity, where the back action only steps back.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.app.Activity;
import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final PhoneCreditsValuesFragment owner;

    CloseClickListener(PhoneCreditsValuesFragment phoneCreditsValuesFragment) {
        this.owner = phoneCreditsValuesFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getViewDialog().dismissDialog();
        Activity activity = this.owner.getActivity();
        // Skipped when the fragment is no longer attached.
        if (activity != null) {
            activity.finish();
        }
    }
}
