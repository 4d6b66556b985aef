/*
 * Lazy initializer that returns the intro activity's IntroViewModel. The activity's view model
 * factory creates it and the activity's store keeps it, so repeated invokes on the same activity
 * yield the same instance.
 */
package com.norvavik.amedigital.ui.signup.formintro;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IntroLazyViewModel extends Lambda<IntroViewModel> implements Function0<IntroViewModel> {
    final SignUpIntroActivity activity;

    @Override
    public final IntroViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return (IntroViewModel) ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(IntroViewModel.class);
    }

    IntroLazyViewModel(SignUpIntroActivity activity) {
        super(0);
        this.activity = activity;
    }
}
