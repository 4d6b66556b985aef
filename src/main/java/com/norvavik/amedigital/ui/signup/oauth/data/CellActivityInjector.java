package com.norvavik.amedigital.ui.signup.oauth.data;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class CellActivityInjector implements MembersInjector<PhoneFormFragment> {
    /**
     * Writes the fragment's alert field directly, so that field must stay visible to this package.
     */
    public static void injectDependency(PhoneFormFragment instance, CustomAlertDialog messageAlert) {
        instance.messageAlert = messageAlert;
    }
}
