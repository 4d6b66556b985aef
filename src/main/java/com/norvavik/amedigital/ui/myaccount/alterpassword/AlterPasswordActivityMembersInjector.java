/*
 * Gives AlterPasswordActivity its messageAlert. injectMembers creates a new CustomAlertDialog on
 * each call, and injectMessageAlert writes it straight into the activity's public field. This must
 * happen before any update result reaches the activity's observers.
 */
package com.norvavik.amedigital.ui.myaccount.alterpassword;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class AlterPasswordActivityMembersInjector implements MembersInjector<AlterPasswordActivity> {
    @Override
    public void injectMembers(AlterPasswordActivity alterPasswordActivity) {
        injectMessageAlert(alterPasswordActivity, new CustomAlertDialog());
    }


    public static void injectMessageAlert(AlterPasswordActivity alterPasswordActivity, CustomAlertDialog alert) {
        alterPasswordActivity.messageAlert = alert;
    }

}
