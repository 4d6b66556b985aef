/*
 * Dagger members injector for PayActivity. injectMembers takes a CustomAlertDialog from the
 * provider and stores it in the activity's messageAlert field through injectLoadingDialog.
 */
package com.norvavik.amedigital.ui.pay;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class PayActivityMembersInjector implements dagger.MembersInjector<PayActivity> {
    private final javax.inject.Provider<CustomAlertDialog> messageAlertProvider;

    public PayActivityMembersInjector(javax.inject.Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(PayActivity instance) {
        injectLoadingDialog(instance, messageAlertProvider.get());
    }

    /**
     * Static, so it can be called without an injector instance with any dialog.
     */
    public static void injectLoadingDialog(PayActivity activity, CustomAlertDialog dialog) {
        activity.messageAlert = dialog;
    }
}
