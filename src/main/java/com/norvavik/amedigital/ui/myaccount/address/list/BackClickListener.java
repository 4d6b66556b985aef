/*
 * Routes a tap on the toolbar back icon to the activity's onBackPressed, so it acts like the
 * system back button.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import android.view.View;

final class BackClickListener
implements View.OnClickListener {
    final ListAddressActivity activity;
    BackClickListener(ListAddressActivity listAddressActivity) {
        this.activity = listAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
