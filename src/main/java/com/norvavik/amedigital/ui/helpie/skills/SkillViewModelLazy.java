/*
 * Zero-argument function that fetches the fragment's SkillListViewModel through ViewModelProviders
 * with the fragment's own factory, so repeated calls during the fragment's lifetime return the
 * same stored instance.
 */
package com.norvavik.amedigital.ui.helpie.skills;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SkillViewModelLazy extends Lambda<SkillListViewModel> implements Function0<SkillListViewModel> {
    final HelpieSkillListFragment fragment;

    SkillViewModelLazy(HelpieSkillListFragment helpieSkillListFragment) {
        super(0);
        this.fragment = helpieSkillListFragment;
    }

    @Override
    public final SkillListViewModel invoke() {
        return (SkillListViewModel) ViewModelProviders.of(this.fragment, this.fragment.getViewModelFactory()).get(SkillListViewModel.class);
    }
}
