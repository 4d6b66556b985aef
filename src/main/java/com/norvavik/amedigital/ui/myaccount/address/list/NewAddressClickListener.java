/*
 * Opens an empty address form when the new-address button is tapped, without an address extra. It
 * passes the activity's shared request code, so that a RESULT_OK return makes onActivityResult
 * reload the list.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.myaccount.address.form.FormAddressActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class NewAddressClickListener
implements View.OnClickListener {
    final ListAddressActivity activity;
    NewAddressClickListener(ListAddressActivity listAddressActivity) {
        this.activity = listAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        IntentLauncher.instance.startActivityForResult(this.activity, new Intent(this.activity, FormAddressActivity.class), ListAddressActivity.requestCodeOf(this.activity));
    }
}
