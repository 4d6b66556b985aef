/*
 * Failure callback that logout hands to AuthRepository. It publishes an ERROR session state, which
 * the observer turns into the logout error dialog.
 */
package com.norvavik.amedigital.ui.sessionbase.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SetErrorStateAction extends Lambda implements Function1 {
    final SessionBaseActivityViewModel viewModel;

    SetErrorStateAction(SessionBaseActivityViewModel sessionBaseActivityViewModel) {
        super(1);
        this.viewModel = sessionBaseActivityViewModel;
    }

    public final void setErrorState(Throwable throwable) {
        // The throwable is dropped and error() carries code 200, so observers cannot tell one
        // failure from another.
        this.viewModel.getSessionStateLiveData().setValue(SessionBaseActivityViewModel.SessionState.Companion.error());
    }

    @Override
    public Object invoke(Object obj) {
        setErrorState((Throwable) obj);
        return Unit.INSTANCE;
    }
}
