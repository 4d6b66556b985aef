/*
 * Closes the host activity of the skill list fragment on click; when the fragment is not attached,
 * getActivity returns null and the click does nothing.
 */
package com.norvavik.amedigital.ui.helpie.skills;

import android.app.Activity;
import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final HelpieSkillListFragment fragment;

    @Override
    public final void onClick(View view) {
        Activity hostActivity = this.fragment.getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    CloseClickListener(HelpieSkillListFragment helpieSkillListFragment) {
        this.fragment = helpieSkillListFragment;
    }
}
