package com.norvavik.amedigital.ui.helpie.schedule;

import androidx.lifecycle.G;

import i.f.a.a_2;
import i.f.b.k_2;

/**
 * Resolves AddressListViewModel through the fragment's view model factory, which must be set
 * before this runs.
 */
final class ScheduleViewModelLazy extends k_2<AddressListViewModel> implements a_2<AddressListViewModel> {

    ScheduleViewModelLazy(HelpieSkillFormFragment helpieSkillFormFragment) {
        super(0);
        this.fragment = helpieSkillFormFragment;
    }

    @Override
    public final AddressListViewModel d() {
        return G.a(fragment, fragment.getViewModelFactory()).a(AddressListViewModel.class);
    }

    private final HelpieSkillFormFragment fragment;
}
