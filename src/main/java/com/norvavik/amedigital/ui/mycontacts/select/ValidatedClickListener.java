/*
 * Click handler that opens the contact picker only when the activity reports that the needed
 * permission is granted; otherwise this handler does nothing.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import android.view.View;

final class ValidatedClickListener implements View.OnClickListener {
    final SelectContactActivity activity;

    ValidatedClickListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (SelectContactActivity.isPermissionGranted(this.activity)) {
            SelectContactActivity.launchContactPicker(this.activity);
        }
    }
}
