/*
 * Zero-argument function handed to LazyKt.lazy in IngresseSelectionActivity, so it runs on the
 * first getViewModel call and fetches the activity-scoped IngresseSelectionViewModel from
 * ViewModelProviders with the activity's factory, keeping one instance across configuration
 * changes.
 */
package com.norvavik.amedigital.ui.ingresse.selection;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IngresseSelectionViewModelProvider extends Lambda<IngresseSelectionViewModel> implements Function0<IngresseSelectionViewModel> {
    final IngresseSelectionActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final IngresseSelectionViewModel invoke() {
        IngresseSelectionActivity ingresseSelectionActivity = this.activity;
        return ViewModelProviders.of(ingresseSelectionActivity, ingresseSelectionActivity.getViewModelFactory()).get(IngresseSelectionViewModel.class);
    }

    IngresseSelectionViewModelProvider(IngresseSelectionActivity ingresseSelectionActivity) {
        super(0);
        this.activity = ingresseSelectionActivity;
    }
}
