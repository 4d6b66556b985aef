/*
 * Click handler that only dismisses the activity's dialog, leaving the activity open and its other
 * state untouched.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final PayHelpieActivity activity;

    @Override
    public final void onClick(View view) {
        activity.getViewDialog().dismissDialog();
    }

    ConfirmClickListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
