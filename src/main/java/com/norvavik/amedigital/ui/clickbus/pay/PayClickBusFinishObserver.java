/*
 * Observer that ignores the emitted value, even false or null, and closes the payment activity
 * with result code 55.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import androidx.lifecycle.Observer;

final class PayClickBusFinishObserver<T> implements Observer<Boolean> {
    final PayClickBusActivity activity;

    @Override
    public final void onChanged(Boolean it) {
    this.activity.setResult(55);
    this.activity.finish();
}
    PayClickBusFinishObserver(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
