/*
 * Dagger factory that makes a new SkillListViewModel on each get() call, using an instance taken
 * from the skills use case provider.
 */
package com.norvavik.amedigital.ui.helpie.skills;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.norvavik.amedigital.usecase.helpie.GetHelpieSkills;

public final class SkillListViewModelFactory implements Factory<SkillListViewModel> {
    private final Provider<GetHelpieSkills> getSkillsUseCaseProvider;

    public SkillListViewModelFactory(Provider<GetHelpieSkills> provider) {
        this.getSkillsUseCaseProvider = provider;
    }

    /**
     * Static creation entry point equivalent to the constructor.
     */
    public static SkillListViewModelFactory create(Provider<GetHelpieSkills> provider) {
        return new SkillListViewModelFactory(provider);
    }

    @Override
    public SkillListViewModel get() {
        return new SkillListViewModel(this.getSkillsUseCaseProvider.get());
    }
}
