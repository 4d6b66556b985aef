/*
 * Closes the fragment's dialog and then finishes the hosting activity, ending the screen when the
 * button is tapped.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.app.Activity;
import android.view.View;

final class DismissAndFinishClickListener implements View.OnClickListener {
    final PhoneCreditsFragment fragment;

    public final void onClick(View view) {
        this.fragment.getViewDialog().dismissDialog();
        // getActivity returns null once the fragment is detached; in that case only the dialog is
        // dismissed.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    DismissAndFinishClickListener(PhoneCreditsFragment phoneCreditsFragment) {
        this.fragment = phoneCreditsFragment;
    }
}
