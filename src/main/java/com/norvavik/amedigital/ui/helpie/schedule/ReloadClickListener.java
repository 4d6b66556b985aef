/*
 * Click handler that dismisses the CustomAlertDialog injected into HelpieSkillFormFragment, read
 * from the fragment at each click.
 */
package com.norvavik.amedigital.ui.helpie.schedule;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

    ReloadClickListener(HelpieSkillFormFragment helpieSkillFormFragment) {
        this.fragment = helpieSkillFormFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getViewDialog().dismissDialog();
    }

    private final HelpieSkillFormFragment fragment;
}
