/*
 * Click listener that hands any click on its view to BankAccountActivity.onBackPressed, giving
 * that view the same behaviour as the back key.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;

final class BankAccountBackListener implements View.OnClickListener {
    final BankAccountActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    BankAccountBackListener(BankAccountActivity bankAccountActivity) {
        this.activity = bankAccountActivity;
    }
}
