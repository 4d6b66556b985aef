package com.norvavik.amedigital.ui.billet;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class ManualBilletActivityMembersInjector implements dagger.MembersInjector<ManualBilletActivity> {
    /**
     * Sets messageAlert. Until this runs, createOkClickListener throws.
     */
    public static void injectMessageAlert(ManualBilletActivity activity, CustomAlertDialog messageAlert) {
        activity.messageAlert = messageAlert;
    }
}
