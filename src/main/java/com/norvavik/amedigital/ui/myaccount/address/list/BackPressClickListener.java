/*
 * Calls the activity's onBackPressed when clicked; the load-failure dialog uses it as its cancel
 * button, so cancelling acts like pressing back.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import android.view.View;

final class BackPressClickListener
implements View.OnClickListener {
    final ListAddressActivity activity;
    BackPressClickListener(ListAddressActivity listAddressActivity) {
        this.activity = listAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
