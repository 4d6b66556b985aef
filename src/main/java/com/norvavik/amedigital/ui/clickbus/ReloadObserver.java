/*
 * Restarts the whole booking whenever the seats-blocked value changes, whatever the value is, null
 * included.
 */
package com.norvavik.amedigital.ui.clickbus;

import androidx.lifecycle.Observer;

final class ReloadObserver<T> implements Observer<Boolean> {
    final ClickBusActivity this$0;

    ReloadObserver(ClickBusActivity $outer) {
        this.this$0 = $outer;
    }

    @Override
    public final void onChanged(Boolean it) {
        this.this$0.restartBooking();
    }
}
