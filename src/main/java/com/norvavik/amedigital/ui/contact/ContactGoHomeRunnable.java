/*
 * Posts a go-home event and then backs out of the contact activity held by its JsBridge parent.
 */
package com.norvavik.amedigital.ui.contact;

import com.norvavik.amedigital.model.eventbus.GoHomeEvent;

import org.greenrobot.eventbus.EventBus;

final class ContactGoHomeRunnable implements Runnable {
    final ContactActivity.JsBridge parent;

    @Override
    public final void run() {
        // A plain post, not sticky: only subscribers registered at this moment receive it.
        EventBus.getDefault().post(new GoHomeEvent());
        this.parent.getActivity().onBackPressed();
    }
    ContactGoHomeRunnable(ContactActivity.JsBridge parent) {
        this.parent = parent;
    }
}
