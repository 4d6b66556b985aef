package com.norvavik.amedigital.ui.helpie.skills;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class SkillListFragmentMembersInjector implements MembersInjector<HelpieSkillListFragment> {
    public static void injectViewDialog(HelpieSkillListFragment helpieSkillListFragment, CustomAlertDialog customAlertDialog) {
        // Writes straight into the fragment's field, so that field must stay non-private.
        helpieSkillListFragment.viewDialog = customAlertDialog;
    }
}
