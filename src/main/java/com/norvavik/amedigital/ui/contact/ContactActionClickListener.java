package com.norvavik.amedigital.ui.contact;

import android.view.View;

final class ContactActionClickListener implements View.OnClickListener {
    final ContactActivity activity;

    @Override
    public final void onClick(View it) {
    // Shares goBack2 with ContactRefreshRunnable.
    ContactActivity.goBack2(this.activity);
    }
    ContactActionClickListener(ContactActivity activity) {
        this.activity = activity;
    }
}
