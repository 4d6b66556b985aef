/*
 * Calls the activity's setKeyboardEventFinished, with false and mask 1, each time the soft
 * keyboard is hidden. A keyboard being shown triggers nothing.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

final class KeyboardVisibilityListener implements KeyboardVisibilityEventListener {
    final PayIngresseActivity activity;
    
    KeyboardVisibilityListener(PayIngresseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onVisibilityChanged(boolean b) {
        if (!b) {
            PayIngresseActivity.access$setKeyboardEventFinished(this.activity, false, 1, null);
        }
    }
}
