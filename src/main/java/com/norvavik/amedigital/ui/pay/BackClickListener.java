/*
 * Click handler for a back control that closes the pay screen through PayActivity.close, the same
 * action as the close and dismiss listeners.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final PayActivity activity;

    @Override
    public final void onClick(View view) {
        PayActivity.close(this.activity);
    }

    BackClickListener(PayActivity activity) {

        this.activity = activity;

    }
}
