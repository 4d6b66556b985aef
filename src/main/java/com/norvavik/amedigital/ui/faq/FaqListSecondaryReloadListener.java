/*
 * Reloads the FAQ list on a tap by calling load() on the object that the activity's
 * checkIfComingFromNotification returns.
 */
package com.norvavik.amedigital.ui.faq;

import android.view.View;

final class FaqListSecondaryReloadListener implements View.OnClickListener {
    final FaqListActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.checkIfComingFromNotification().load();
    }

    FaqListSecondaryReloadListener(FaqListActivity activity) {
        this.activity = activity;
    }
}
