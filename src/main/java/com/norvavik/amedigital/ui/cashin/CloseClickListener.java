/*
 * Click handler that closes the screen by sending the tap to the activity's onBackPressed, the
 * same path as the back button.
 */
package com.norvavik.amedigital.ui.cashin;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    CloseClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }

}
