/*
 * Success callback for the user-score request. It stores the returned UserScore, publishes a
 * successful ResponseStatus with an empty message, and turns loading off.
 */
package com.norvavik.amedigital.ui.signup.form4;

import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.UserScore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UserScoreSuccessHandler extends Lambda implements Function1 {
    final SignUpForm4ViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        onSuccess((UserScore) obj);
        return Unit.INSTANCE;
    }

    public final void onSuccess(UserScore userScore) {
        // A null score makes this check throw an exception before anything is set, so none of the
        // three LiveData values change and loading stays on.
        Intrinsics.checkParameterIsNotNull(userScore, "it");
        this.viewModel.getUserScore().setValue(userScore);
        this.viewModel.getResponseStatus().setValue(new ResponseStatus(true, ""));
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
    }

    UserScoreSuccessHandler(SignUpForm4ViewModel signUpForm4ViewModel) {
        super(1);
        this.viewModel = signUpForm4ViewModel;
    }
}
