/*
 * Click listener for the new-credit-card screen's back icon: a tap calls the activity's own
 * onBackPressed, so it acts like the system back key.
 */
package com.norvavik.amedigital.ui.newcreditcard;

import android.view.View;

final class BackClickListener
        implements View.OnClickListener {
    final NewCreditCardActivity activity;

    @Override
    public final void onClick(View paramView) {
        this.activity.onBackPressed();
    }

    BackClickListener(NewCreditCardActivity paramNewCreditCardActivity) {
        this.activity = paramNewCreditCardActivity;
    }
}
