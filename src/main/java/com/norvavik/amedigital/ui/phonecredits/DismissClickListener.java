/*
 * Closes the fragment's dialog on click and leaves the screen open, unlike
 * DismissAndFinishClickListener, which also finishes the activity.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final PhoneCreditsFragment fragment;

    public final void onClick(View view) {
        this.fragment.getViewDialog().dismissDialog();
    }

    DismissClickListener(PhoneCreditsFragment phoneCreditsFragment) {
        this.fragment = phoneCreditsFragment;
    }
}
