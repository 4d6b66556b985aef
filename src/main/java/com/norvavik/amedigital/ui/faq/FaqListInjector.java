package com.norvavik.amedigital.ui.faq;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class FaqListInjector implements MembersInjector<FaqListActivity> {
    /**
     * Writes the field directly, so messageDialog must stay visible within this package.
     */
    public static void injectPresenter(FaqListActivity instance, CustomAlertDialog dialog) {
        instance.messageDialog = dialog;
    }
}
