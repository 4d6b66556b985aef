/*
 * Closes the dialog returned by the activity's getViewDialog() when clicked; showErrorDialog uses
 * it as the OK button of its error alert.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import android.view.View;

final class AlertDismissClickListener
implements View.OnClickListener {
    final ListAddressActivity activity;
    AlertDismissClickListener(ListAddressActivity listAddressActivity) {
        this.activity = listAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getViewDialog().dismissDialog();
    }
}
