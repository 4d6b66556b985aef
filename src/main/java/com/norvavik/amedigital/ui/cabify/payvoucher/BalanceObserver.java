/*
 * Renders the balance LiveData on the payment screen. An error shows a message, and a success
 * fills in the balance label and the payment-method section, then re-evaluates the amount to use
 * and enables or disables the pay button. Any other status is ignored. The label wording depends
 * on the activity's total-balance flag, which is read again on each update.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

final class BalanceObserver<T> implements Observer<Resource<Long>> {
    final PayCabifyVoucherActivity activity;

    BalanceObserver(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Resource<Long> resource) {
        // Only ERROR and SUCCESS act; every other status returns without touching the views.
        switch (resource.getStatus()) {
            case ERROR:
                // This path returns without calling hideBalanceLoading or touching the pay button.
                PayCabifyVoucherActivity.showError(this.activity, resource.getMessage());
                return;
            case SUCCESS:
                break;
            default:
                return;
        }
        Long data = resource.getData();
        PayCabifyVoucherActivity.hideBalanceLoading(this.activity);
        PayCabifyVoucherActivity.setBalance(this.activity, data);
        LinearLayout linearLayout = (LinearLayout) this.activity.findViewCached(R.id.containerFormOfPayment);
        linearLayout.setVisibility(0);
        // A null flag is treated like true, so the total-balance label is used unless the flag is
        // explicitly false; only the false case also shows the checkout warning.
        if (PayCabifyVoucherActivity.getTotalBalanceFlag(this.activity) == null || Intrinsics.areEqual(PayCabifyVoucherActivity.getTotalBalanceFlag(this.activity), true)) {
            TextView textView = (TextView) this.activity.findViewCached(R.id.tvBalanceValue);
            PayCabifyVoucherActivity payCabifyVoucherActivity = this.activity;
            int totalLabelRes = R.string.balance_total_label;
            CurrencyFormatter currencyFormatter = CurrencyFormatter.INSTANCE;
            textView.setText(payCabifyVoucherActivity.getString(totalLabelRes, currencyFormatter.formatCurrency(data)));
        } else {
            TextView textView2 = (TextView) this.activity.findViewCached(R.id.tvBalanceValue);
            PayCabifyVoucherActivity payCabifyVoucherActivity2 = this.activity;
            int balanceLabelRes = R.string.balance;
            CurrencyFormatter currencyFormatter2 = CurrencyFormatter.INSTANCE;
            textView2.setText(payCabifyVoucherActivity2.getString(balanceLabelRes, currencyFormatter2.formatCurrency(data)));
            LinearLayout linearLayout2 = (LinearLayout) this.activity.findViewCached(R.id.containerCheckoutWarning);
            linearLayout2.setVisibility(0);
        }
        PayCabifyVoucherActivity.updateBalanceState(this.activity);
        Long balanceToUse = PayCabifyVoucherActivity.getBalanceToUse(this.activity);
        // Only a strictly positive amount enables paying: for example 1500 enables the button,
        // while 0 or any negative value disables it.
        if (balanceToUse.longValue() > 0) {
            PayCabifyVoucherActivity.enablePayButton(this.activity);
        } else {
            PayCabifyVoucherActivity.disablePayButton(this.activity);
        }
    }
}
