/*
 * View model that keeps the application and a SessionRepository, and holds a loading LiveData
 * created at construction. Its constructor rejects null arguments.
 */
package com.norvavik.amedigital.ui.sessionbase.fragment;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.repository.SessionRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SessionBaseViewModel extends AndroidViewModel {
    private final Application application;
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final SessionRepository sessionRepository;

    public SessionBaseViewModel(Application app, SessionRepository sessionRepositoryImpl) {
        super(app);
        Intrinsics.checkParameterIsNotNull(app, "app");
        // The null checks run after super(app), so a null app reaches the AndroidViewModel
        // constructor first.
        Intrinsics.checkParameterIsNotNull(sessionRepositoryImpl, "sessionRepositoryImpl");
        this.application = app;
        this.sessionRepository = sessionRepositoryImpl;
    }
}
