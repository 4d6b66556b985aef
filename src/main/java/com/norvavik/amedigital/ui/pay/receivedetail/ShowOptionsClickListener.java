/*
 * Click listener that only dismisses the activity's current dialog and leaves the screen open,
 * unlike the close listener, which also finishes the activity.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import android.view.View;

final class ShowOptionsClickListener implements View.OnClickListener {
    final ReceivePayResumeActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.getViewDialog().dismissDialog();
    }

    ShowOptionsClickListener(ReceivePayResumeActivity activity) {
        this.activity = activity;
    }
}
