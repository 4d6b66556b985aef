/*
 * Dagger members injector for PayBilletActivity: each injectMembers call takes a CustomAlertDialog
 * from the provider and writes it into the activity's messageAlert field.
 */
package com.norvavik.amedigital.ui.pay.billet;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class BilletActivityMembersInjector implements MembersInjector<PayBilletActivity> {
    private final javax.inject.Provider<CustomAlertDialog> messageAlertProvider;

    public BilletActivityMembersInjector(javax.inject.Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(PayBilletActivity instance) {
        injectBilletDependency(instance, messageAlertProvider.get());
    }

    /**
     * Static, so it can be called without an injector instance; it assigns the field directly, so
     * the field must stay visible from this package.
     */
    public static void injectBilletDependency(PayBilletActivity payBilletActivity, CustomAlertDialog customAlertDialog) {
        payBilletActivity.messageAlert = customAlertDialog;
    }
}
