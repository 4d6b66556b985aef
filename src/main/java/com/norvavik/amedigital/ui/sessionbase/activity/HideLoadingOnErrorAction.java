/*
 * One-argument callback that clearSession hands to the session repository as the failure path of a
 * renewal. It turns the loading flag off and ignores the throwable it receives.
 */
package com.norvavik.amedigital.ui.sessionbase.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HideLoadingOnErrorAction extends Lambda implements Function1 {
    final SessionBaseActivityViewModel viewModel;

    HideLoadingOnErrorAction(SessionBaseActivityViewModel sessionBaseActivityViewModel) {
        super(1);
        this.viewModel = sessionBaseActivityViewModel;
    }

    /**
     * The throwable is neither inspected nor kept, so observers of the loading flag see the same
     * false value after a failed renewal as after a successful one.
     */
    public final void hideLoadingOnError(Throwable throwable) {
        this.viewModel.getLoadingLiveData().setValue(false);
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the untyped argument to Throwable; any other type would throw ClassCastException
        // here.
        hideLoadingOnError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
