/*
 * Click listener for a retry control that runs a stored no-argument callback and then reloads
 * through the activity's checkIfComingFromNotification().load().
 */
package com.norvavik.amedigital.ui.faq;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class FaqListRetryFallbackListener implements View.OnClickListener {
    final Function0 retryCallback;
    final FaqListActivity activity;

    @Override
    public final void onClick(View it) {
        // The callback runs first, so whatever it changes is already in place when load() starts.
        this.retryCallback.invoke();
        this.activity.checkIfComingFromNotification().load();
    }

    FaqListRetryFallbackListener(FaqListActivity activity, Function0 retryCallback) {
        this.activity = activity;
        this.retryCallback = retryCallback;
    }
}
