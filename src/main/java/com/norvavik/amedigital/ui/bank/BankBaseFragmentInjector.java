package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import dagger.MembersInjector;

public final class BankBaseFragmentInjector implements MembersInjector<BankBaseFragment> {
    /**
     * This is a plain field assignment. Until it runs, getViewDialog returns null.
     */
    public static void injectViewDialog(BankBaseFragment instance, CustomAlertDialog viewDialog) {
        instance.viewDialog = viewDialog;
    }
}
