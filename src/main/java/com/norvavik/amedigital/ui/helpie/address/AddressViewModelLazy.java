/*
 * Lazily builds the ZipCodeViewModel for HelpieAddressFragment through ViewModelProviders with the
 * fragment's own factory; because the provider is scoped to the fragment, repeated invokes return
 * the same instance while the fragment's store lives.
 */
package com.norvavik.amedigital.ui.helpie.address;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AddressViewModelLazy extends Lambda<ZipCodeViewModel> implements Function0<ZipCodeViewModel> {

    AddressViewModelLazy(HelpieAddressFragment helpieAddressFragment) {
        super(0);
        this.fragment = helpieAddressFragment;
    }

    @Override
    public final ZipCodeViewModel invoke() {
        return ViewModelProviders.of(fragment, fragment.getViewModelFactory()).get(ZipCodeViewModel.class);
    }

    private final HelpieAddressFragment fragment;
}
