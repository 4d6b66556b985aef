/*
 * Dagger members injector that fills the activity's public fragmentAndroidInjector and viewDialog
 * fields. injectMembers pulls one value from each provider and assigns it through the static
 * helpers. It must run before the activity reads either field, because the activity's accessors
 * throw while the fields are still null.
 */
package com.norvavik.amedigital.ui.sessionbase.activity;

import androidx.fragment.app.Fragment;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SessionBaseActivity_MembersInjector implements MembersInjector<SessionBaseActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<CustomAlertDialog> viewDialogProvider;

    public SessionBaseActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<CustomAlertDialog> viewDialogProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.viewDialogProvider = viewDialogProvider;
    }

    public static MembersInjector<SessionBaseActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<CustomAlertDialog> viewDialogProvider) {
        return new SessionBaseActivity_MembersInjector(fragmentInjectorProvider, viewDialogProvider);
    }

    @Override
    public void injectMembers(SessionBaseActivity instance) {
        injectFragmentInjector(instance, this.fragmentInjectorProvider.get());
        // The order of the two assignments does not matter, since neither helper reads the other
        // field.
        injectViewDialog(instance, this.viewDialogProvider.get());
    }

    /**
     * Static so callers can set the field without creating an injector instance.
     */
    public static void injectFragmentInjector(SessionBaseActivity sessionBaseActivity, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        sessionBaseActivity.fragmentAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Whatever dialog instance the provider yields is the one used by getViewDialog and the logout
     * error dialog.
     */
    public static void injectViewDialog(SessionBaseActivity sessionBaseActivity, CustomAlertDialog customAlertDialog) {
        sessionBaseActivity.viewDialog = customAlertDialog;
    }
}
