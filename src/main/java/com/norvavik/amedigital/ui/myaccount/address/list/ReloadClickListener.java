/*
 * Asks for the address list again when the reload text on the connection-error panel is tapped;
 * the result reaches the screen through AddressListObserver.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import android.view.View;

final class ReloadClickListener
implements View.OnClickListener {
    final ListAddressActivity activity;
    ReloadClickListener(ListAddressActivity listAddressActivity) {
        this.activity = listAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        ListAddressActivity.viewModelOf(this.activity).loadAddresses();
    }
}
