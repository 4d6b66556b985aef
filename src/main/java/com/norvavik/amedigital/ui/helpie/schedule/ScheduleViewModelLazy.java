/*
 * Lazily obtains the AddressListViewModel for HelpieSkillFormFragment via ViewModelProviders and
 * the fragment's factory; because it is scoped to the fragment, later invokes get the same
 * instance while the fragment's store lives.
 */
package com.norvavik.amedigital.ui.helpie.schedule;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ScheduleViewModelLazy extends Lambda<AddressListViewModel> implements Function0<AddressListViewModel> {

    ScheduleViewModelLazy(HelpieSkillFormFragment helpieSkillFormFragment) {
        super(0);
        this.fragment = helpieSkillFormFragment;
    }

    @Override
    public final AddressListViewModel invoke() {
        return ViewModelProviders.of(fragment, fragment.getViewModelFactory()).get(AddressListViewModel.class);
    }

    private final HelpieSkillFormFragment fragment;
}
