/*
 * Shows the activity's loading indicator while the view model's loading flag is true, and hides it
 * for any other value.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

final class LoadingObserver<T> implements Observer<Boolean> {
    final FormCreditCardActivity activity;

    LoadingObserver(FormCreditCardActivity formCreditCardActivity) {
        this.activity = formCreditCardActivity;
    }

    @Override
    public final void onChanged(Boolean isLoading) {
        // Comparing with Boolean true means that false and null both hide the indicator.
        if (Intrinsics.areEqual(isLoading, (Object) Boolean.valueOf(true))) {
            FormCreditCardActivity.access$showLoadingFor(this.activity);
        } else {
            FormCreditCardActivity.access$hideLoadingFor(this.activity);
        }
    }
}
