/*
 * A click on its view calls the activity's selectMyAccountAndCardOf hook; the listener keeps no
 * state beyond the activity it was given.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.view.View;

final class PayEgiftSecondaryActionClickListener implements View.OnClickListener {
    final PayEgiftActivity activity;

    @Override
    public final void onClick(View it) {
        PayEgiftActivity.selectMyAccountAndCardOf(this.activity);
    }

    PayEgiftSecondaryActionClickListener(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
