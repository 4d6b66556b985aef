/*
 * Gives the activity its alert dialog field. injectMembers creates a new CustomAlertDialog on each
 * call and stores it through injectDialog.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import dagger.MembersInjector;

public final class FormAddressActivityInjector implements MembersInjector<FormAddressActivity> {
    @Override
    public void injectMembers(FormAddressActivity formAddressActivity) {
        injectDialog(formAddressActivity, new CustomAlertDialog());
    }

    public static void injectDialog(FormAddressActivity formAddressActivity, CustomAlertDialog customAlertDialog) {
        formAddressActivity.dialog = customAlertDialog;
    }
}
