/*
 * Click handler for the back icon that passes the click to the activity's onBackPressed, which
 * also hides the keyboard.
 */
package com.norvavik.amedigital.ui.clickbus;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {
    final ClickBusActivity this$0;

    BackClickListener(ClickBusActivity $outer) {
        this.this$0 = $outer;
    }

    @Override
    public final void onClick(View it) {
        this.this$0.onBackPressed();
    }
}
