package com.norvavik.amedigital.ui.main;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class MainActivityMembersInjector implements dagger.MembersInjector<MainActivity> {
    /**
     * Only assigns messageAlert. The dialog is not shown here.
     */
    public static void injectDialog(MainActivity instance, CustomAlertDialog alertDialog) {
        instance.messageAlert = alertDialog;
    }
}
