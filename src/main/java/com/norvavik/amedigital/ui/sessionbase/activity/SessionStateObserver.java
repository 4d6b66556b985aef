/*
 * Routes each session state emitted by the view model to the activity: ERROR shows the logout
 * error dialog, and SUCCESS redirects to login with the state's code.
 */
package com.norvavik.amedigital.ui.sessionbase.activity;

import androidx.lifecycle.Observer;

final class SessionStateObserver<T> implements Observer<SessionBaseActivityViewModel.SessionState> {
    final SessionBaseActivity activity;

    SessionStateObserver(SessionBaseActivity sessionBaseActivity) {
        this.activity = sessionBaseActivity;
    }

    @Override
    public final void onChanged(SessionBaseActivityViewModel.SessionState sessionState) {
        // A null state or a null status does nothing.
        SessionBaseActivityViewModel.SessionState.Status status = sessionState != null ? sessionState.getStatus() : null;
        if (status != null) {
            // Status ordinals go through StatusSwitchMap: ERROR maps to 1 and SUCCESS to 2.
            // LOADING stays at the array's default 0 and falls to default, so the LOADING state
            // that logout publishes first is ignored.
            switch (StatusSwitchMap.$EnumSwitchMapping$0[status.ordinal()]) {
                case 1:
                    SessionBaseActivity.onLogoutError(this.activity);
                    break;
                case 2:
                    SessionBaseActivity.onUnauthorizedError(this.activity, sessionState.getCode());
                    break;
                default:
                    break;
            }
        }
    }
}
