/*
 * Zero-argument function that fetches IngresseDetailViewModel through ViewModelProviders using the
 * activity's view model factory. Because the provider is scoped to the activity, repeated calls
 * return the same instance while that activity's store lives.
 */
package com.norvavik.amedigital.ui.ingresse.detail;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelLazy extends Lambda<IngresseDetailViewModel> implements Function0<IngresseDetailViewModel> {

    @Override
    public IngresseDetailViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(IngresseDetailViewModel.class);
    }

    final IngresseDetailActivity activity;

    ViewModelLazy(IngresseDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
}
