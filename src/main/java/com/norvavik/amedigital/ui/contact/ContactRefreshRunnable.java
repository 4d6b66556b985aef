package com.norvavik.amedigital.ui.contact;

final class ContactRefreshRunnable implements Runnable {
    final ContactActivity.JsBridge parent;

    @Override
    public final void run() {
        // Runs the same goBack2 as the contact action button, for the activity held by the
        // JsBridge parent.
        ContactActivity.goBack2(this.parent.activity);
    }
    ContactRefreshRunnable(ContactActivity.JsBridge parent) {
        this.parent = parent;
    }
}
