/*
 * Observer that shows the fragment's session dialog on every change without reading the Boolean,
 * so a false value would show it as well.
 */
package com.norvavik.amedigital.ui.clickbus.seat;

import androidx.lifecycle.Observer;

final class SessionExpiredObserver<T> implements Observer<Boolean> {
    final ClickBusSeatSelectionFragment fragment;

    SessionExpiredObserver(ClickBusSeatSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean expired) {
        ClickBusSeatSelectionFragment.getSessionDialog(this.fragment).show();
    }
}
