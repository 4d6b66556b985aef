/*
 * Holds the skill list as a LiveData of Resource and loads it through the skills use case.
 * loadSkills first publishes a loading Resource, then SkillsObserver replaces it with success or
 * error. The use case is disposed when the view model is cleared.
 */
package com.norvavik.amedigital.ui.helpie.skills;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.helpie.GetHelpieSkills;
import com.norvavik.amedigital.model.HelpieSkill;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SkillListViewModel extends ViewModel {
    private final GetHelpieSkills getSkillsUseCase;
    private final MutableLiveData<Resource<List<HelpieSkill>>> skills;

    public SkillListViewModel(GetHelpieSkills getHelpieSkillListUseCase) {
        Intrinsics.checkParameterIsNotNull(getHelpieSkillListUseCase, "getHelpieSkillListUseCase");
        this.getSkillsUseCase = getHelpieSkillListUseCase;
        // Starts with no value, so observers receive nothing until loadSkills is called.
        this.skills = new MutableLiveData();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.getSkillsUseCase.dispose();
    }

    public final void loadSkills() {
        this.skills.setValue(Resource.Factory.loading());
        UseCaseExecutor.execute$default(this.getSkillsUseCase, new SkillsObserver(this), null, 2, null);
    }

    public final MutableLiveData<Resource<List<HelpieSkill>>> getSkills() {
        return this.skills;
    }
}
