package com.norvavik.amedigital.ui.contact;

final class ContactRefreshRunnable implements Runnable {
    final ContactActivity.JsBridge parent;

    @Override
    public final void run() {
        // Runs the same back step as the contact action button, for the activity held by the
        // JsBridge parent.
        this.parent.getActivity().onBackPressed();
    }
    ContactRefreshRunnable(ContactActivity.JsBridge parent) {
        this.parent = parent;
    }
}
