/*
 * Click handler that only dismisses the activity's dialog and leaves the payment screen open,
 * unlike the cancel handler, which also finishes the activity.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final PayIngresseActivity activity;
    
    BackClickListener(PayIngresseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.getViewDialog().dismissDialog();
    }
}
