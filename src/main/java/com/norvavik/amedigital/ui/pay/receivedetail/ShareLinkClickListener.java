/*
 * Click listener that asks the owning activity to show its share sheet, using the activity's
 * static helper.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import android.view.View;

final class ShareLinkClickListener implements View.OnClickListener {
    final ReceivePayResumeActivity activity;

    @Override
    public final void onClick(View it) {
        ReceivePayResumeActivity.showShareSheet(this.activity);
    }

    ShareLinkClickListener(ReceivePayResumeActivity activity) {
        this.activity = activity;
    }
}
