/*
 * Checks two switches before checkout continues. The payment method switch must be on, then the
 * accept-terms switch. With both on it shows the SMS alert; otherwise it shows a Portuguese error
 * for the first switch that is off.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import android.view.View;
import android.widget.Switch;

import com.norvavik.amedigital.ResourceIds;

final class PaymentConfirmClickListener implements View.OnClickListener {
    final LoanCheckoutActivity activity;

    PaymentConfirmClickListener(LoanCheckoutActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View it) {
        Switch paymentMethodSwitch = (Switch) this.activity._$_findCachedViewById(ResourceIds.swPaymentMethod);
        // With both switches off, only the payment method message appears, since this check comes
        // first.
        if (paymentMethodSwitch.isChecked()) {
            Switch acceptTermsSwitch = (Switch) this.activity._$_findCachedViewById(ResourceIds.swAcceptTerms);
            if (acceptTermsSwitch.isChecked()) {
                LoanCheckoutActivity.showSmsAlertOf(this.activity);
                return;
            } else {
                LoanCheckoutActivity.showErrorOf(this.activity,
                        "Você precisa aceitar os Termos e Condições do contrato antes de continuar.");
                return;
            }
        }
        LoanCheckoutActivity.showErrorOf(this.activity,
                "Você precisa confirmar a forma de pagamento da solicitação de empréstimo antes de continuar.");
    }
}
