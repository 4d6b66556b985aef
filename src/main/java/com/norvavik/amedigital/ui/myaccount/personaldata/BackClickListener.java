/*
 * Click handler for the back icon that calls onBackPressed on PersonalDataActivity, so a tap acts
 * like the system back key.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final PersonalDataActivity this$0;

    BackClickListener(PersonalDataActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        this.this$0.onBackPressed();
    }
}
