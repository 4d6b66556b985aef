/*
 * Try-again handler for the terms error dialog: reloads the terms for the same voucher type and
 * then dismisses the dialog.
 */
package com.norvavik.amedigital.ui.cabify.terms;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class RetryClickListener implements View.OnClickListener {
    final CabifyTermsActivity activity;

    RetryClickListener(CabifyTermsActivity cabifyTermsActivity) {
        this.activity = cabifyTermsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Goes through the static accessor because the view model getter is private.
        CabifyTermsViewModel viewModel = CabifyTermsActivity.access$getViewModel$p(this.activity);
        String voucherType = this.activity.getVoucherType();
        // Throws if the intent had no voucher type.
        Intrinsics.checkExpressionValueIsNotNull((Object) voucherType, "voucherType");
        viewModel.loadTerms(voucherType);
        this.activity.getViewDialog().dismissDialog();
    }
}
