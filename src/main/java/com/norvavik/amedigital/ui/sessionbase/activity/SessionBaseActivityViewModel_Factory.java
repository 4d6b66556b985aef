/*
 * Dagger factory that builds SessionBaseActivityViewModel from three providers. create stores the
 * providers, and each get call constructs a new view model from their current values.
 */
package com.norvavik.amedigital.ui.sessionbase.activity;

import android.app.Application;

import com.norvavik.amedigital.repository.AuthRepository;
import com.norvavik.amedigital.repository.SessionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionBaseActivityViewModel_Factory implements Factory<SessionBaseActivityViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<AuthRepository> authenticationRepositoryProvider;
    private final Provider<SessionRepository> sessionRepositoryProvider;

    /**
     * Providers are stored as given; a null provider fails only when get runs.
     */
    public SessionBaseActivityViewModel_Factory(Provider<Application> applicationProvider, Provider<AuthRepository> authenticationRepositoryProvider, Provider<SessionRepository> sessionRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public static SessionBaseActivityViewModel_Factory create(Provider<Application> applicationProvider, Provider<AuthRepository> authenticationRepositoryProvider, Provider<SessionRepository> sessionRepositoryProvider) {
        return new SessionBaseActivityViewModel_Factory(applicationProvider, authenticationRepositoryProvider, sessionRepositoryProvider);
    }

    @Override
    public SessionBaseActivityViewModel get() {
        // Each call pulls all three providers again and returns a new instance, so any reuse has
        // to come from the caller. The argument order matches the view model constructor:
        // application, authentication repository, session repository.
        return new SessionBaseActivityViewModel(this.applicationProvider.get(), this.authenticationRepositoryProvider.get(), this.sessionRepositoryProvider.get());
    }
}
