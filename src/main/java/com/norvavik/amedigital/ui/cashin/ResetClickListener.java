/*
 * Dialog button handler that asks the activity to load the cards again and then closes the dialog
 * returned by getViewDialog.
 */
package com.norvavik.amedigital.ui.cashin;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {

    ResetClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.loadCards();
        this.activity.getViewDialog().dismissDialog();
    }

}
