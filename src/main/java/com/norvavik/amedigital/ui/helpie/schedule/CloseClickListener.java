/*
 * Close button for the skill form that finishes the hosting activity; if the fragment is no longer
 * attached, getActivity returns null and the click does nothing.
 */
package com.norvavik.amedigital.ui.helpie.schedule;

import android.app.Activity;
import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    CloseClickListener(HelpieSkillFormFragment helpieSkillFormFragment) {
        this.fragment = helpieSkillFormFragment;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private final HelpieSkillFormFragment fragment;
}
