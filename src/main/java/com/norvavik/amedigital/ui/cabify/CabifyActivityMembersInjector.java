package com.norvavik.amedigital.ui.cabify;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class CabifyActivityMembersInjector implements dagger.MembersInjector<CabifyActivity>
{
    /**
     * Writes the field directly, so messageAlert must stay non-private.
     */
    public static void injectMessageAlert(final CabifyActivity cabifyActivity, final CustomAlertDialog messageAlert) {
        cabifyActivity.messageAlert = messageAlert;
    }
}
