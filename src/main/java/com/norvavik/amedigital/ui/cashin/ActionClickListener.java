/*
 * Click handler that forwards every tap on its view to the activity's submitTransfer and ignores
 * which view was clicked.
 */
package com.norvavik.amedigital.ui.cashin;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {

    ActionClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.submitTransfer();
    }

}
