package com.norvavik.amedigital.ui.contact;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.User;

final class ContactUserObserver<T> implements Observer<User> {
    final ContactActivity activity;

    @Override
    public final void onChanged(User it) {
        // The user may be null after a failed load. It is stored before configureWebView runs.
        this.activity.setUser(it);
        this.activity.configureWebView(it);
    }
    ContactUserObserver(ContactActivity activity) {
        this.activity = activity;
    }
}
