/*
 * Handles a retry tap by invoking the stored callback, then reloading through
 * checkIfComingFromNotification().load() on the activity.
 */
package com.norvavik.amedigital.ui.faq;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class FaqListRetryListener implements View.OnClickListener {
    final Function0 retryCallback;
    final FaqListActivity activity;

    @Override
    public final void onClick(View it) {
        // Callback before reload: if the callback throws, the reload never starts.
        this.retryCallback.invoke();
        this.activity.checkIfComingFromNotification().load();
    }

    FaqListRetryListener(FaqListActivity activity, Function0 retryCallback) {
        this.activity = activity;
        this.retryCallback = retryCallback;
    }
}
