/*
 * Click handler for enabling Touch ID: it stores true in Hawk under "KEY_TOUCH_ID_ENABLED", then
 * dismisses the shared message alert.
 */
package com.norvavik.amedigital.ui.main;

import android.view.View;

import com.orhanobut.hawk.Hawk;

final class TouchIdEnableClickListener implements View.OnClickListener {
    final MainActivity activity;

    TouchIdEnableClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Hawk.put("KEY_TOUCH_ID_ENABLED", Boolean.valueOf(true));
        activity.getMessageAlert().dismissDialog();
    }
}
