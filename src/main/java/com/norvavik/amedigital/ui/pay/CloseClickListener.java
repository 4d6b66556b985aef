/*
 * Click handler that closes the pay screen through PayActivity.close, the same action as the back
 * and dismiss listeners.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final PayActivity activity;

    @Override
    public final void onClick(View view) {
        PayActivity.close(this.activity);
    }

    CloseClickListener(PayActivity activity) {

        this.activity = activity;

    }
}
