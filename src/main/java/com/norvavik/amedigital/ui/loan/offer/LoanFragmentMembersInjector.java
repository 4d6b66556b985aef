package com.norvavik.amedigital.ui.loan.offer;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class LoanFragmentMembersInjector implements MembersInjector<LoanFragment> {
    /**
     * Sets the fragment's messageAlert field directly, so that field must stay non-private.
     */
    public static void injectPresenter(LoanFragment instance, CustomAlertDialog messageAlert) {
        instance.messageAlert = messageAlert;
    }
}
