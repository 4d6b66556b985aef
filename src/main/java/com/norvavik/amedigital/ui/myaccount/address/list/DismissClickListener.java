/*
 * Dismisses the activity's messageAlert when clicked; handleStatus and the delete listener use it
 * as the OK button of their alerts.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import android.view.View;

final class DismissClickListener
implements View.OnClickListener {
    final ListAddressActivity activity;
    DismissClickListener(ListAddressActivity listAddressActivity) {
        this.activity = listAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
    }
}
