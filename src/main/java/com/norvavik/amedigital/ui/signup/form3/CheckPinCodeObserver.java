/*
 * Turns the outcome of the SMS code check started by Form3ViewModel.checkPinCode into LiveData
 * updates: completion posts a valid result with an empty message, and an error posts an invalid
 * result carrying the throwable's message.
 */
package com.norvavik.amedigital.ui.signup.form3;

import com.norvavik.amedigital.model.ValidationField;

import kotlin.jvm.internal.Intrinsics;

public final class CheckPinCodeObserver extends io.reactivex.observers.DisposableCompletableObserver {
    final Form3ViewModel viewModel;

    @Override
    public void onComplete() {
        this.viewModel.getCheckPinResult().setValue(new ValidationField(true, ""));
        this.viewModel.getLoading().setValue(false);
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.viewModel.getCheckPinResult().setValue(new ValidationField(false, e.getMessage()));
        // In both paths the result is set before loading is cleared.
        this.viewModel.getLoading().setValue(false);
    }

    CheckPinCodeObserver(Form3ViewModel form3ViewModel) {
        super();
        this.viewModel = form3ViewModel;
    }
}
