package com.norvavik.amedigital.ui.cashin;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {

    ResetClickListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onClick(View it) {
        // The activity state is reset before the reset action runs.
        CashInActivity.resetState(this.activity);
        this.activity.getResetAction().perform();
    }

}
