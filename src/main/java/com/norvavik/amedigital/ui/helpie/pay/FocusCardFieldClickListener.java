/*
 * Card-field counterpart of FocusBalanceClickListener. It dismisses the activity's dialog and
 * posts FocusCardFieldRunnable on the field from getCardField, to run 100 ms later.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.view.View;

final class FocusCardFieldClickListener implements View.OnClickListener {
    final PayHelpieActivity activity;

    @Override
    public final void onClick(View view) {
        PayHelpieActivity.getCardField(this.activity).postDelayed(new FocusCardFieldRunnable(this), 100);
        this.activity.getViewDialog().dismissDialog();
    }

    FocusCardFieldClickListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
