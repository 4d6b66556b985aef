/*
 * Acts as a Kotlin Function0 that builds the activity's PayTransportCardViewModel through
 * ViewModelProviders with the activity's factory, for use as a lazy initializer.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LazyPayViewModel extends Lambda<PayTransportCardViewModel> implements Function0<PayTransportCardViewModel> {
    final PayTransportCardActivity activity;

    @Override
    public final PayTransportCardViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        // Scoping to the activity means that repeated calls return the same ViewModel for that
        // activity, including across configuration changes.
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(PayTransportCardViewModel.class);
    }

    LazyPayViewModel(PayTransportCardActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }
}
