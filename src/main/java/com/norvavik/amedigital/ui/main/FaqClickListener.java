/*
 * Click handler that dismisses the shared message alert and then opens the FAQ web view through
 * Navigator.
 */
package com.norvavik.amedigital.ui.main;

import android.view.View;

import com.norvavik.amedigital.util.Navigator;

final class FaqClickListener implements View.OnClickListener {
    final MainActivity activity;

    FaqClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.getMessageAlert().dismissDialog();
        Navigator.INSTANCE.openFaqWebView(activity);
    }
}
