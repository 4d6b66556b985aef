/*
 * Lazy initializer that returns the screen's view model from ViewModelProviders. It is scoped to
 * the activity and built through the activity's view model factory, so repeated calls and
 * configuration changes get the same instance.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelInitializer extends Lambda<ReceivePayResumeViewModel> implements Function0<ReceivePayResumeViewModel> {
    final ReceivePayResumeActivity activity;

    @Override
    public final ReceivePayResumeViewModel invoke() {
        return ViewModelProviders.of((BaseActivity) this.activity, this.activity.getViewModelFactory()).get(ReceivePayResumeViewModel.class);
    }

    ViewModelInitializer(ReceivePayResumeActivity activity) {
        super(0);
        this.activity = activity;
    }
}
