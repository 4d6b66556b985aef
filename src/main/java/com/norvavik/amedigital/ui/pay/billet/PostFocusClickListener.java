/*
 * Click handler that queues focus for the card input 100 ms later through FocusRunnable and runs
 * the createOkClickListener action right away.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.view.View;

final class PostFocusClickListener implements View.OnClickListener {
    final PayBilletActivity activity;

    PostFocusClickListener(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onClick(View view) {
        PayBilletActivity.getCardInput(this.activity).postDelayed(new FocusRunnable(this), 100);
        this.activity.createOkClickListener().execute();
    }
}
