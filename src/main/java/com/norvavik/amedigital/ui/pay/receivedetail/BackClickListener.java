/*
 * Click listener that hands a view click to the owning activity's back-press handling, so the
 * click acts like the system back key.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final ReceivePayResumeActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }

    BackClickListener(ReceivePayResumeActivity activity) {
        this.activity = activity;
    }
}
