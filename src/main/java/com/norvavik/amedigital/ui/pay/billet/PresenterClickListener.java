/*
 * Click handler that does nothing but run the action returned by the activity's
 * createOkClickListener.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.view.View;

final class PresenterClickListener implements View.OnClickListener {
    final PayBilletActivity activity;

    PresenterClickListener(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.createOkClickListener().execute();
    }
}
