/*
 * Click handler for declining Touch ID: it records the refusal in Hawk as true under
 * "KEY_I_DO_NOT_WANT_TO_TOUCH_ID", then dismisses the shared message alert.
 */
package com.norvavik.amedigital.ui.main;

import android.view.View;

import com.orhanobut.hawk.Hawk;

final class TouchIdDeclineClickListener implements View.OnClickListener {
    final MainActivity activity;

    TouchIdDeclineClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Hawk.put("KEY_I_DO_NOT_WANT_TO_TOUCH_ID", Boolean.valueOf(true));
        activity.getMessageAlert().dismissDialog();
    }
}
