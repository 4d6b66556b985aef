/*
 * Back action for the recharge values screen: it first dismisses the fragment's dialog, then
 * passes a back press to the host activity.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

final class BackClickListener implements View.OnClickListener {
    final PhoneCreditsValuesFragment owner;

    BackClickListener(PhoneCreditsValuesFragment phoneCreditsValuesFragment) {
        this.owner = phoneCreditsValuesFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getViewDialog().dismissDialog();
        FragmentActivity activity = this.owner.getActivity();
        // getActivity is null once the fragment is detached, so the back step is skipped then, but
        // the dialog is still dismissed.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
