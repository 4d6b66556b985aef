/*
 * On a tap, asks the FaqListActivity for the object returned by checkIfComingFromNotification and
 * calls load() on it.
 */
package com.norvavik.amedigital.ui.faq;

import android.view.View;

final class FaqListReloadListener implements View.OnClickListener {
    final FaqListActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.checkIfComingFromNotification().load();
    }

    FaqListReloadListener(FaqListActivity activity) {
        this.activity = activity;
    }
}
