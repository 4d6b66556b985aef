/*
 * Click handler that retries on the pay screen by calling PayActivity.retry for its activity.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    final PayActivity activity;

    @Override
    public final void onClick(View view) {
        PayActivity.retry(this.activity);
    }

    RetryClickListener(PayActivity activity) {

        this.activity = activity;

    }
}
