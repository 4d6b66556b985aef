/*
 * Dagger factory for SessionBaseViewModel. It stores providers for the application and the session
 * repository, and get builds a new view model from their current values on every call.
 */
package com.norvavik.amedigital.ui.sessionbase.fragment;

import android.app.Application;

import com.norvavik.amedigital.repository.SessionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionBaseViewModel_Factory implements Factory<SessionBaseViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<SessionRepository> sessionRepositoryProvider;

    public SessionBaseViewModel_Factory(Provider<Application> applicationProvider, Provider<SessionRepository> sessionRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static SessionBaseViewModel_Factory create(Provider<Application> applicationProvider, Provider<SessionRepository> sessionRepositoryProvider) {
        return new SessionBaseViewModel_Factory(applicationProvider, sessionRepositoryProvider);
    }

    @Override
    public SessionBaseViewModel get() {
        // Provider order must match the constructor: application first, then repository.
        return new SessionBaseViewModel(this.applicationProvider.get(), this.sessionRepositoryProvider.get());
    }
}
