/*
 * Dagger members injector for FaqListActivity that assigns a newly created CustomAlertDialog to
 * the activity's messageAlert field on each injection.
 */
package com.norvavik.amedigital.ui.faq;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class FaqListInjector implements MembersInjector<FaqListActivity> {
    @Override
    public void injectMembers(FaqListActivity instance) {
        injectPresenter(instance, new CustomAlertDialog());
    }

    /**
     * Static, so the assignment can be made directly with a chosen dialog, bypassing
     * injectMembers.
     */
    public static void injectPresenter(FaqListActivity instance, CustomAlertDialog dialog) {
        instance.messageAlert = dialog;
    }
}
