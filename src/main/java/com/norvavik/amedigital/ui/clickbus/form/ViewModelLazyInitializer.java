/*
 * Zero-argument function that fetches the fragment's ClickBusPlacesViewModel through
 * ViewModelProviders with the fragment's factory, so the instance is scoped to that fragment and
 * repeated calls return the same one.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelLazyInitializer extends Lambda<ClickBusPlacesViewModel> implements Function0<ClickBusPlacesViewModel> {
    final ClickBusFormFragment owner;

    @Override
    public final ClickBusPlacesViewModel invoke() {
        BaseFragment fragment = this.owner;
        return ViewModelProviders.of(fragment, fragment.getViewModelFactory()).get(ClickBusPlacesViewModel.class);
    }

    ViewModelLazyInitializer(ClickBusFormFragment owner) {
        super(0);
        this.owner = owner;
    }
}
