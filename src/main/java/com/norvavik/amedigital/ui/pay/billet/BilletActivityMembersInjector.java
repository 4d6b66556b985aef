package com.norvavik.amedigital.ui.pay.billet;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class BilletActivityMembersInjector implements MembersInjector<PayBilletActivity> {
    public static void injectBilletDependency(PayBilletActivity payBilletActivity, CustomAlertDialog customAlertDialog) {
        // Sets the messageAlert field directly, so that field must stay non-private.
        payBilletActivity.messageAlert = customAlertDialog;
    }
}
