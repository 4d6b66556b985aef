/*
 * Writes the skills use case result into the view model. Failures become an error Resource and a
 * non-empty list becomes success. A null or empty list is also turned into an error with a fixed
 * message, so an empty list never reaches the UI as success.
 */
package com.norvavik.amedigital.ui.helpie.skills;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.HelpieSkill;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class SkillsObserver extends ResultObserver {
    final SkillListViewModel viewModel;

    SkillsObserver(SkillListViewModel skillListViewModel) {
        super();
        this.viewModel = skillListViewModel;
    }

    @Override
    public void onSuccess(Object obj) {
        // Casts the raw result to List and forwards it to the typed overload below.
        onSuccess((List) obj);
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getSkills().setValue(Resource.Factory.error(th));
    }

    // An empty or missing list is reported as an error
    public void onSuccess(List<HelpieSkill> list) {
        if (list == null || list.isEmpty()) {
            this.viewModel.getSkills().setValue(Resource.Factory.error(new Exception("Sem Serviços no momento.")));
        } else {
            this.viewModel.getSkills().setValue(Resource.Factory.success(list));
        }
    }
}
