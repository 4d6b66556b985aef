/*
 * Dagger member injection for HelpieSkillFormFragment: injectMembers takes one CustomAlertDialog
 * from the provider per call and passes it to injectComponent, which stores it in the fragment's
 * viewDialog field that ReloadClickListener later dismisses.
 */
package com.norvavik.amedigital.ui.helpie.schedule;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class ScheduleFragmentMembersInjector implements MembersInjector<HelpieSkillFormFragment> {
    private final javax.inject.Provider<CustomAlertDialog> viewDialogProvider;

    public ScheduleFragmentMembersInjector(javax.inject.Provider<CustomAlertDialog> viewDialogProvider) {
        this.viewDialogProvider = viewDialogProvider;
    }

    @Override
    public void injectMembers(HelpieSkillFormFragment instance) {
        injectComponent(instance, viewDialogProvider.get());
    }



    public static final void injectComponent(HelpieSkillFormFragment instance, CustomAlertDialog viewDialog) {
        instance.viewDialog = viewDialog;
    }
}
