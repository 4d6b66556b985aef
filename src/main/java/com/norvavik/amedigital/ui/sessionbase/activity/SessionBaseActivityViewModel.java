/*
 * Holds the session flow used by session screens. clearSession raises a loading flag and asks
 * SessionRepository to renew the session, with callbacks that lower the flag whether renewal
 * succeeds or fails. logout publishes LOADING, then asks AuthRepository to restore the session and
 * publishes either SUCCESS with the caller's code or ERROR. Both LiveData values are changed with
 * setValue, so these calls and the repository callbacks must run on the main thread.
 */
package com.norvavik.amedigital.ui.sessionbase.activity;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.repository.AuthRepository;
import com.norvavik.amedigital.repository.SessionRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionBaseActivityViewModel extends AndroidViewModel {
    private final Application application;
    private final AuthRepository authenticationRepository;
    private MutableLiveData<Boolean> loadingLiveData;
    private MutableLiveData<SessionState> sessionStateLiveData;
    private final SessionRepository sessionRepository;

    /**
     * Snapshot of one logout step: a status plus an integer code, built through Companion and
     * exposed without setters.
     */
    public static final class SessionState {
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
        private int code;
        private Status status;

        public enum Status {
            LOADING,
            ERROR,
            SUCCESS
        }

        /**
         * Rejects a null status with an exception; the code is stored as given.
         */
        public SessionState(Status status, int code) {
            Intrinsics.checkParameterIsNotNull(status, "status");
            this.status = status;
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }

        public final Status getStatus() {
            return this.status;
        }

        // Falls back to code 200 when bit 2 of the mask marks the code as omitted
        public SessionState(Status status, int code, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(status, (mask & 2) != 0 ? 200 : code);
        }

        public static final class Companion {
            private Companion() {
            }

            public final SessionState error() {
                // Mask 2 makes the passed 0 ignored, so error() and loading() both carry code 200;
                // only success keeps the caller's code.
                return new SessionState(Status.ERROR, 0, 2, (DefaultConstructorMarker) null);
            }

            public final SessionState loading() {
                return new SessionState(Status.LOADING, 0, 2, (DefaultConstructorMarker) null);
            }

            public final SessionState success(int code) {
                // Uses the plain constructor, so success(409) yields code 409.
                return new SessionState(Status.SUCCESS, code);
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    public SessionBaseActivityViewModel(Application app, AuthRepository authenticationRepository, SessionRepository sessionRepositoryImpl) {
        super(app);
        Intrinsics.checkParameterIsNotNull(app, "app");
        Intrinsics.checkParameterIsNotNull(authenticationRepository, "authenticationRepository");
        Intrinsics.checkParameterIsNotNull(sessionRepositoryImpl, "sessionRepositoryImpl");
        this.application = app;
        this.authenticationRepository = authenticationRepository;
        this.sessionRepository = sessionRepositoryImpl;
        this.loadingLiveData = new MutableLiveData<>();
        this.sessionStateLiveData = new MutableLiveData<>();
    }

    public final void logout(int code) {
        // LOADING is published first. SessionStateObserver takes no action for it, so nothing
        // changes on screen until the repository answers.
        this.sessionStateLiveData.setValue(SessionState.Companion.loading());
        // The code is captured by SetSuccessStateAction and reaches observers only on success; an
        // error publishes code 200 instead.
        this.authenticationRepository.restoreSession(new SetSuccessStateAction(this, code), new SetErrorStateAction(this));
    }

    public final MutableLiveData<SessionState> getSessionStateLiveData() {
        return this.sessionStateLiveData;
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    public final void clearSession() {
        // The flag is set to true synchronously, and both repository callbacks set it back to
        // false, so observers see true until the renewal ends.
        this.loadingLiveData.setValue(true);
        this.sessionRepository.renewSession(this.application, new HideLoadingAction(this), new HideLoadingOnErrorAction(this));
    }
}
