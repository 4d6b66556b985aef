package com.norvavik.amedigital.ui.pay;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class PayActivityMembersInjector implements dagger.MembersInjector<PayActivity> {
    /**
     * Assigns the dialog straight to the activity field and replaces any earlier one.
     */
    public static void injectLoadingDialog(PayActivity activity, CustomAlertDialog dialog) {
        activity.loadingDialog = dialog;
    }
}
