/*
 * Checks the loan screen on submit: the value must be available, the parsed amount nonzero and an
 * installment checked. It then hands the amount and the selected installments to the fragment and
 * shows the simulation. The first check that fails shows its dialog and stops.
 */
package com.norvavik.amedigital.ui.loan.day;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.util.CurrencyFormatter;

final class SubmitClickListener implements View.OnClickListener {
    final LoanInstallmentsFragment fragment;

    @Override
    public final void onClick(View view) {
        CurrencyFormatter currencyFormatter;
        // An unavailable value goes straight to the maximum-value dialog, before any parsing.
        if (this.fragment.isValueAvailable()) {
            currencyFormatter = CurrencyFormatter.INSTANCE;
            EditText editText = (EditText)this.fragment.findCachedViewById(ResourceIds.etValue);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText, "etValue");
            // A parsed amount of 0 shows the dialog asking how much to borrow, and focus returns
            // to etValue for correction.
            if (currencyFormatter.parseCurrency(EditTextExtensionsKt.getValue(editText)) == 0L) {
                this.fragment.showErrorDialog("Informe quanto voc\u00ea quer emprestado.");
                ((EditText)this.fragment.findCachedViewById(ResourceIds.etValue)).requestFocus();
                return;
            }
            // The amount is valid but no installment is checked, so an error dialog asks for the
            // installment due date and focus is left as it is.
            if (!this.fragment.hasCheckedInstallment()) {
                this.fragment.showErrorDialog("Informe qual o vencimento das parcelas.");
                return;
            }
            ((EditText)this.fragment.findCachedViewById(ResourceIds.etValue)).clearFocus();
            LoanInstallmentsFragment loanInstallmentsFragment = this.fragment;
            currencyFormatter = CurrencyFormatter.INSTANCE;
            EditText valueText = (EditText)loanInstallmentsFragment.findCachedViewById(ResourceIds.etValue);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(valueText, "etValue");
            // The text is parsed again after clearFocus, so the amount sent matches the field's
            // text at that moment.
            loanInstallmentsFragment.openLoanValue(currencyFormatter.parseCurrency(EditTextExtensionsKt.getValue(valueText)));
            // The amount goes to the fragment first, then the installments, and only then is the
            // simulation shown.
            this.fragment.notifyInstallmentsSelected(this.fragment.getSelectedInstallments());
            this.fragment.showLoanSimulation();
        } else {
            this.fragment.showMaxValueDialog();
        }
    }

    SubmitClickListener(LoanInstallmentsFragment loanInstallmentsFragment) {
        this.fragment = loanInstallmentsFragment;
    }
}
