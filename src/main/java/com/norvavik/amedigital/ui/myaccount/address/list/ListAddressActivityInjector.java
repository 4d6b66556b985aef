/*
 * Supplies ListAddressActivity's dependencies as a Dagger MembersInjector. Each injectMembers call
 * builds a new CustomAlertDialog and assigns it to the public messageAlert field through the
 * static injectMessageAlert.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class ListAddressActivityInjector
implements MembersInjector<ListAddressActivity> {
    @Override
    public void injectMembers(ListAddressActivity listAddressActivity) {
        injectMessageAlert(listAddressActivity, new CustomAlertDialog());
    }

    public static void injectMessageAlert(ListAddressActivity activity, CustomAlertDialog customAlertDialog) {
        activity.messageAlert = customAlertDialog;
    }
}
