/*
 * Success callback that logout hands to AuthRepository, carrying the code that logout was called
 * with.
 */
package com.norvavik.amedigital.ui.sessionbase.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SetSuccessStateAction extends Lambda implements Function0 {
    final int code;
    final SessionBaseActivityViewModel viewModel;

    SetSuccessStateAction(SessionBaseActivityViewModel sessionBaseActivityViewModel, int code) {
        super(0);
        this.viewModel = sessionBaseActivityViewModel;
        this.code = code;
    }

    public final void setSuccessState() {
        // Publishing SUCCESS with the code makes the observer redirect to login; for onConflict
        // this is success(409).
        this.viewModel.getSessionStateLiveData().setValue(SessionBaseActivityViewModel.SessionState.Companion.success(this.code));
    }

    @Override
    public Object invoke() {
        setSuccessState();
        return Unit.INSTANCE;
    }
}
