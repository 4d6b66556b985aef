/*
 * A broadcast receiver that renews the session on every broadcast it gets. It passes no-op
 * callbacks, so neither the renewal's result nor its error is acted on here.
 */
package com.norvavik.amedigital.ui.sessionbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvavik.amedigital.repository.SessionRepository;

public final class SessionReceiver extends BroadcastReceiver {
    /**
     * This field is public and set from outside. onReceive reads it without a null check, so it
     * must be assigned before the first broadcast.
     */
    public SessionRepository sessionRepositoryImpl;

    @Override
    public void onReceive(Context context, Intent intent) {
        SessionRepository repository = this.sessionRepositoryImpl;
        repository.renewSession(context, EmptySessionAction.INSTANCE, EmptyErrorHandler.INSTANCE);
    }
}
