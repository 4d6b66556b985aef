/*
 * Dismisses the alert and posts FocusFieldRunnable on the card value input 100 ms later, so focus
 * and keyboard are applied after this click handler returns.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.view.View;

final class FocusFieldClickListener implements View.OnClickListener {
    final TransferActivity activity;

    @Override
    public final void onClick(View view) {
        TransferActivity.onGetCardValueInput(this.activity).postDelayed(new FocusFieldRunnable(this), 100L);
        this.activity.getMessageAlert().dismissDialog();
    }

    FocusFieldClickListener(TransferActivity activity) {
        this.activity = activity;
    }
}
