package com.norvavik.amedigital.ui.helpie.schedule;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import f.b_2;

/**
 * Must run before ReloadClickListener uses the dialog.
 */
public final class ScheduleFragmentMembersInjector implements b_2<HelpieSkillFormFragment> {


    public static final void injectComponent(HelpieSkillFormFragment instance, CustomAlertDialog viewDialog) {
        instance.viewDialog = viewDialog;
    }
}
