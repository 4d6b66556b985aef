/*
 * Click handler that dismisses the activity's dialog and then finishes the activity, leaving the
 * payment flow.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final PayIngresseActivity activity;
    
    CancelClickListener(PayIngresseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.getViewDialog().dismissDialog();
        this.activity.finish();
    }
}
