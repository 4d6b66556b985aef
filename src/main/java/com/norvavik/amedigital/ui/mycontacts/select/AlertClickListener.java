/*
 * Click handler that dismisses the activity's injected message alert, whatever view was clicked,
 * using the activity reference it keeps.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import android.view.View;

final class AlertClickListener implements View.OnClickListener {
    final SelectContactActivity activity;

    AlertClickListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.getMessageAlert().dismissDialog();
    }
}
