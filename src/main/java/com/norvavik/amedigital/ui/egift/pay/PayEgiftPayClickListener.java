/*
 * A click on its view calls the activity's selectMyAccountOnlyOf hook, and the listener keeps no
 * other state.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.view.View;

final class PayEgiftPayClickListener implements View.OnClickListener {
    final PayEgiftActivity activity;

    @Override
    public final void onClick(View it) {
        PayEgiftActivity.selectMyAccountOnlyOf(this.activity);
    }

    PayEgiftPayClickListener(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
