package com.norvavik.amedigital.ui.sessionbase.activity;

import androidx.fragment.app.Fragment;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class SessionBaseActivity_MembersInjector implements MembersInjector<SessionBaseActivity> {
    /**
     * Sets the public field directly. Until this runs, supportFragmentInjector throws.
     */
    public static void injectFragmentInjector(SessionBaseActivity sessionBaseActivity, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        sessionBaseActivity.fragmentAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Until this runs, getViewDialog and the logout error alert throw.
     */
    public static void injectViewDialog(SessionBaseActivity sessionBaseActivity, CustomAlertDialog customAlertDialog) {
        sessionBaseActivity.viewDialog = customAlertDialog;
    }
}
