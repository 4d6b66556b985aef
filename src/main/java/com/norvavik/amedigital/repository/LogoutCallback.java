/*
 * Ends a logout whatever the server answers: completion, failure and connection error each call
 * AuthRepository.logoutAndClear on the held repository and then call onComplete.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.analytics.AnalyticsTracker;
import com.norvavik.amedigital.domain.base.ErrorObserver;
import kotlin.jvm.functions.Function0;

public final class LogoutCallback extends ErrorObserver {
    final AuthRepository sessionCleaner;
    final Function0 onComplete;

    @Override
    public void onCompletion() {
        // Only a completed logout is reported to the fraud tracker as ACCOUNT_LOGOUT; the failure
        // and connection-error paths skip it.
        AnalyticsTracker.instance.trackFraudType(com.forter.mobile.fortersdk.models.TrackType.ACCOUNT_LOGOUT);
        AuthRepository.logoutAndClear(this.sessionCleaner);
        this.onComplete.invoke();
    }

    @Override
    public void onFailure(Throwable e) {
        AuthRepository.logoutAndClear(this.sessionCleaner);
        this.onComplete.invoke();
    }

    @Override
    public void onConnectionError() {
        AuthRepository.logoutAndClear(this.sessionCleaner);
        this.onComplete.invoke();
    }

    LogoutCallback(AuthRepository sessionCleaner, Function0 onComplete) {
        this.sessionCleaner = sessionCleaner;
        this.onComplete = onComplete;
    }
}
