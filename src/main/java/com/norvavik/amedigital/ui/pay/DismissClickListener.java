/*
 * Click handler that closes the pay screen through PayActivity.close, the same action as the back
 * and close listeners.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final PayActivity activity;

    @Override
    public final void onClick(View view) {
        PayActivity.close(this.activity);
    }

    DismissClickListener(PayActivity activity) {

        this.activity = activity;

    }
}
