/*
 * One-argument function object that writes the Boolean it receives into LoginViewModel's
 * dialog-visible LiveData.
 */
package com.norvavik.amedigital.ui.login;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FlagUpdater extends Lambda implements Function1 {

    final LoginViewModel viewModel;

    FlagUpdater(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean; otherwise the cast or the unboxing throws
        // before update runs.
        update(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void update(boolean value) {
        MutableLiveData<Boolean> dialogVisible = this.viewModel.getDialogVisible();
        Boolean valueOf = Boolean.valueOf(value);
        // setValue must be called on the main thread, and it notifies active observers right away.
        dialogVisible.setValue(valueOf);
    }
}
