/*
 * Turns a failure flag into a two-button alert on PhysicalStorePaymentCodesActivity. Only TRUE
 * shows the alert; false and null do nothing, and so does any flag that arrives once the activity
 * is finishing.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The code can't be made (the one-time password did not load, or its data is not valid): an alert
 * offers to try again, which reloads the password, or to leave the screen.
 */
final class ErrorDialogObserver implements Observer<Boolean> {
    final PhysicalStorePaymentCodesActivity activity;

    ErrorDialogObserver(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity) {
        this.activity = physicalStorePaymentCodesActivity;
    }

    @Override
    public final void onChanged(Boolean failed) {
        if (!Intrinsics.areEqual(failed, Boolean.TRUE) || this.activity.isFinishing()) {
            return;
        }
        // The first listener answers "Tentar novamente" and the second answers "Fechar". The final
        // false is passed to showDualAlert unchanged.
        this.activity.getViewMessageDialog().showDualAlert(this.activity,
                this.activity.getString(R.string.generic_title_message_error),
                "Não foi possível gerar o seu código. Tente novamente.",
                "Tentar novamente", "Fechar",
                new ReloadClickListener(this.activity), new FinishClickListener(this.activity), false);
    }
}
