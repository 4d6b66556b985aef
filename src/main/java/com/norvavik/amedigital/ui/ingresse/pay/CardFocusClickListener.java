/*
 * Dismisses the dialog and, after 100 ms, has FocusViewRunnable focus the activity's credit card
 * input and toggle the keyboard; the runnable reads the input back through this listener's
 * activity.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.view.View;

final class CardFocusClickListener implements View.OnClickListener {
    final PayIngresseActivity activity;
    
    CardFocusClickListener(PayIngresseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        PayIngresseActivity.access$getCreditCardInput$p(activity).postDelayed(new com.norvavik.amedigital.ui.ingresse.pay.FocusViewRunnable(this), 100);
        activity.getViewDialog().dismissDialog();
    }
}
