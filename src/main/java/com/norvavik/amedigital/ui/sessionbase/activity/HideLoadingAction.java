/*
 * Callback with no arguments that turns the session view model's loading flag off. clearSession
 * hands it to the session repository as the success path of a session renewal.
 */
package com.norvavik.amedigital.ui.sessionbase.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HideLoadingAction extends Lambda implements Function0 {
    final SessionBaseActivityViewModel viewModel;

    HideLoadingAction(SessionBaseActivityViewModel sessionBaseActivityViewModel) {
        super(0);
        this.viewModel = sessionBaseActivityViewModel;
    }

    public final void hideLoading() {
        this.viewModel.getLoadingLiveData().setValue(false);
    }

    /**
     * Satisfies Function0 by running the hide step and returning Unit, so Kotlin callers receive
     * no value.
     */
    @Override
    public Object invoke() {
        hideLoading();
        return Unit.INSTANCE;
    }
}
