/*
 * Click handler that turns a tap into a back press by calling the activity's onBackPressed,
 * whichever view was clicked.
 */
package com.norvavik.amedigital.ui.cashin;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    BackClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }

}
