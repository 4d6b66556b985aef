/*
 * Dagger members injector for the skill list fragment: injectMembers takes a value from the dialog
 * provider and assigns it to the fragment's viewDialog field.
 */
package com.norvavik.amedigital.ui.helpie.skills;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class SkillListFragmentMembersInjector implements MembersInjector<HelpieSkillListFragment> {
    private final javax.inject.Provider<CustomAlertDialog> viewDialogProvider;

    public SkillListFragmentMembersInjector(javax.inject.Provider<CustomAlertDialog> viewDialogProvider) {
        this.viewDialogProvider = viewDialogProvider;
    }

    @Override
    public void injectMembers(HelpieSkillListFragment instance) {
        injectViewDialog(instance, viewDialogProvider.get());
    }

    /**
     * Static so it can be called directly with a dialog that is already built; it writes the field
     * without a null check.
     */
    public static void injectViewDialog(HelpieSkillListFragment helpieSkillListFragment, CustomAlertDialog customAlertDialog) {
        helpieSkillListFragment.viewDialog = customAlertDialog;
    }
}
