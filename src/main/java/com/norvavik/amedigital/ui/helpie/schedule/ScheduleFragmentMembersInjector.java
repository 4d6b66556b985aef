package com.norvavik.amedigital.ui.helpie.schedule;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

/**
 * Must run before ReloadClickListener uses the dialog.
 */
public final class ScheduleFragmentMembersInjector implements MembersInjector<HelpieSkillFormFragment> {


    public static final void injectComponent(HelpieSkillFormFragment instance, CustomAlertDialog viewDialog) {
        instance.viewDialog = viewDialog;
    }
}
