/*
 * On click, it dismisses the activity's dialog and schedules PayEgiftFocusRunnable on the card
 * input 100 ms later; that runnable then focuses the input and toggles the keyboard.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.view.View;

final class PayEgiftPrimaryClickListener implements View.OnClickListener {
    final PayEgiftActivity activity;

    @Override
    public final void onClick(View it) {
        PayEgiftActivity.getCardEditTextOf(this.activity).postDelayed(new PayEgiftFocusRunnable(this), 100L);
        this.activity.getViewDialog().dismissDialog();
    }

    PayEgiftPrimaryClickListener(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
