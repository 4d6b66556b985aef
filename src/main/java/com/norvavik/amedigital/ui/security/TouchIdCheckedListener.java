/*
 * A stateless listener shared through INSTANCE that saves each switch change to Hawk under
 * KEY_TOUCH_ID_ENABLED, the key SecurityActivity reads at start.
 */
package com.norvavik.amedigital.ui.security;

import android.widget.CompoundButton;

import com.orhanobut.hawk.Hawk;

final class TouchIdCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final TouchIdCheckedListener INSTANCE = new TouchIdCheckedListener();

    TouchIdCheckedListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean enabled) {
        Hawk.put("KEY_TOUCH_ID_ENABLED", Boolean.valueOf(enabled));
    }
}
