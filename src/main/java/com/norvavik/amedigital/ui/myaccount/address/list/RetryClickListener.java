/*
 * Reloads the address list when the retry button of the load-failure dialog is tapped; the new
 * result arrives through AddressListObserver.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import android.view.View;

final class RetryClickListener
implements View.OnClickListener {
    final ListAddressActivity activity;
    RetryClickListener(ListAddressActivity listAddressActivity) {
        this.activity = listAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        ListAddressActivity.viewModelOf(this.activity).loadAddresses();
    }
}
