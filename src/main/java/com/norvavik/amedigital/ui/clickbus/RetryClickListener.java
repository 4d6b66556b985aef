/*
 * Alert button handler that only dismisses the activity's dialog and leaves the current screen and
 * the booking unchanged.
 */
package com.norvavik.amedigital.ui.clickbus;

import android.view.View;

final class RetryClickListener implements android.view.View.OnClickListener {
    final ClickBusActivity this$0;

    RetryClickListener(ClickBusActivity $outer) {
        this.this$0 = $outer;
    }

    @Override
    public final void onClick(View it) {
        this.this$0.getViewDialog().dismissDialog();
    }

}
