/*
 * Click handler that only hides the email-not-valid banner; it behaves the same as
 * DismissClickListener.
 */
package com.norvavik.amedigital.ui.main;

import android.view.View;

final class DismissBannerClickListener implements View.OnClickListener {
    final MainActivity activity;

    DismissBannerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideEmailNotValid();
    }
}
