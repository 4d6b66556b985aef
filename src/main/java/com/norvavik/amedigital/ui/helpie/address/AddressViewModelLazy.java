package com.norvavik.amedigital.ui.helpie.address;

import androidx.lifecycle.G;

import i.f.a.a_2;
import i.f.b.k_2;

/**
 * Resolves ZipCodeViewModel through the fragment's view model factory, which must be set before
 * this runs.
 */
final class AddressViewModelLazy extends k_2<ZipCodeViewModel> implements a_2<ZipCodeViewModel> {

    AddressViewModelLazy(HelpieAddressFragment helpieAddressFragment) {
        super(0);
        this.fragment = helpieAddressFragment;
    }

    @Override
    public final ZipCodeViewModel d() {
        return G.a(fragment, fragment.getViewModelFactory()).a(ZipCodeViewModel.class);
    }

    private final HelpieAddressFragment fragment;
}
