package com.norvavik.amedigital.ui.billet;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class ManualBilletActivityMembersInjector implements f.b_2<ManualBilletActivity> {
    /**
     * Sets messageAlert. Until this runs, createOkClickListener throws.
     */
    public static void injectMessageAlert(ManualBilletActivity activity, CustomAlertDialog messageAlert) {
        activity.messageAlert = messageAlert;
    }
}
