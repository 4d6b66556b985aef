package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class PhysicalStorePaymentCodesActivityInjector implements MembersInjector<PhysicalStorePaymentCodesActivity> {
    @Override
    public final void injectMembers(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity) {
    }

    public static void injectViewMessageDialog(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity, CustomAlertDialog customAlertDialog) {
        physicalStorePaymentCodesActivity.viewMessageDialog = customAlertDialog;
    }
}
