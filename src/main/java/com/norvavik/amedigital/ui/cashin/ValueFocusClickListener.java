package com.norvavik.amedigital.ui.cashin;

import android.view.View;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

final class ValueFocusClickListener implements View.OnClickListener {

    ValueFocusClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {

        // Focus is posted 100 ms later, so it happens after the dialog below has been dismissed.
        CashInActivity.getValueInput(this.activity).postDelayed(new FocusValueRunnable(this), 100L);
        CustomAlertDialog alert = this.activity.createOkClickListener();

        alert.dismissDialog();
    }

}
