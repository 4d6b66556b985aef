/*
 * Returns the activity's ResendVerificationCodeViewModel from ViewModelProviders, built with the
 * activity's view model factory.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResendViewModelProvider extends Lambda<ResendVerificationCodeViewModel> implements Function0<ResendVerificationCodeViewModel> {
    ResendViewModelProvider(SignUpOAuthResendVerificationCodeActivity activity) {
        super(0);
        this.activity = activity;
    }

    final SignUpOAuthResendVerificationCodeActivity activity;

    @Override
    public final ResendVerificationCodeViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        // ViewModelProviders scopes the instance to the activity, so repeated calls and
        // configuration changes return the same ViewModel rather than a new one.
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(ResendVerificationCodeViewModel.class);
    }
}
