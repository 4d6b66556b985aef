/*
 * Alert button handler that closes the activity's dialog and then finishes the activity, which
 * ends the booking flow.
 */
package com.norvavik.amedigital.ui.clickbus;

import android.view.View;

final class DismissFinishClickListener implements android.view.View.OnClickListener {
    final ClickBusActivity this$0;

    DismissFinishClickListener(ClickBusActivity $outer) {
        this.this$0 = $outer;
    }

    @Override
    public final void onClick(View it) {
        this.this$0.getViewDialog().dismissDialog();
        this.this$0.finish();
    }
}
