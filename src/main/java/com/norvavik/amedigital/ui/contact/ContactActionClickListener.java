/*
 * Click listener that sends a click on its view to the contact activity's back handling, whichever
 * view was tapped.
 */
package com.norvavik.amedigital.ui.contact;

import android.view.View;

final class ContactActionClickListener implements View.OnClickListener {
    final ContactActivity activity;

    @Override
    public final void onClick(View it) {
    // Shares the back step with ContactRefreshRunnable.
    this.activity.onBackPressed();
    }
    ContactActionClickListener(ContactActivity activity) {
        this.activity = activity;
    }
}
