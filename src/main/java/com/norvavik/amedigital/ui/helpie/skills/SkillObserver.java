/*
 * Routes each skill-list Resource to the fragment by status. LOADING shows the loader and SUCCESS
 * passes the list. ERROR passes the Resource's message, and NET_ERROR passes null as the message.
 * Any other status is ignored.
 */
package com.norvavik.amedigital.ui.helpie.skills;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.HelpieSkill;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class SkillObserver<T> implements Observer {
    final HelpieSkillListFragment fragment;

    @Override
    public void onChanged(Object o) {
        // Untyped bridge from Observer; it casts to Resource and calls the typed overload.
        onChanged((Resource) o);
    }

    public final void onChanged(Resource<List<HelpieSkill>> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                HelpieSkillListFragment.onShowLoading(this.fragment);
                return;
            case SUCCESS:
                HelpieSkillListFragment.onSkillsChanged(this.fragment, (List) resource.getData());
                return;
            case ERROR:
                HelpieSkillListFragment.onErrorReceived(this.fragment, resource.getMessage());
                return;
            case NET_ERROR:
                HelpieSkillListFragment.onErrorReceived(this.fragment, (String) null);
                return;
            default:
                return;
        }
    }

    SkillObserver(HelpieSkillListFragment helpieSkillListFragment) {
        this.fragment = helpieSkillListFragment;
    }
}
