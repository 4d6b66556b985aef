/*
 * Click handler that sends a view click into the activity's own back-press handling, so the
 * clicked view acts like the system back key.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import android.view.View;

final class BackPressClickListener implements View.OnClickListener {
    final SelectContactActivity activity;

    BackPressClickListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
