/*
 * Reacts to each change of the balance Resource on the pay screen: it hides the loading view,
 * stores the amount as the activity's balance limit and shows it in tvBalanceValue. When cashback
 * eligibility is unknown or true, the total-balance label is used. Otherwise the plain balance
 * label is used and the checkout warning is revealed. It then shows the payment-method section,
 * refreshes the payment view and preselects a payment mode from the activity's max balance.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

final class PayBalanceObserver<T> implements Observer<Resource<Long>> {
    final PayHelpieActivity activity;

    PayBalanceObserver(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }

    @Override
    public final void onChanged(Resource<Long> resource) {
        // The status is not checked; every Resource takes this same path using whatever data it
        // holds.
        Long l = (Long) resource.getData();
        PayHelpieActivity.hideLoadingView(this.activity);
        PayHelpieActivity.setBalanceLimit(this.activity, l);
        // A null cashback flag is treated the same as true.
        if (PayHelpieActivity.getCanReceiveCashback(this.activity) == null || Intrinsics.areEqual(PayHelpieActivity.getCanReceiveCashback(this.activity), Boolean.valueOf(true))) {
            TextView textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvBalanceValue);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvBalanceValue");
            textView.setText(this.activity.getString(R.string.balance_total_label, new Object[]{CurrencyFormatter.INSTANCE.formatCurrency(l)}));
        } else {
            TextView textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvBalanceValue);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvBalanceValue");
            textView.setText(this.activity.getString(R.string.balance, new Object[]{CurrencyFormatter.INSTANCE.formatCurrency(l)}));
            LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerCheckoutWarning);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerCheckoutWarning");
            linearLayout.setVisibility(View.VISIBLE);
        }
        LinearLayout linearLayout2 = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerFormOfPayment);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "containerFormOfPayment");
        linearLayout2.setVisibility(View.VISIBLE);
        PayHelpieActivity.triggerUpdatePaymentView(this.activity);
        // With no max balance, credit card transfer is selected at once; the steps below choose
        // between the two modes by the sign of the value.
        if (PayHelpieActivity.getMaxBalance(this.activity) == null) {
            PayHelpieActivity.triggerSelectCreditCardTransfer(this.activity);
            return;
        }
        Long maxBalance = PayHelpieActivity.getMaxBalance(this.activity);
        if (maxBalance == null) {
            Intrinsics.throwNpe();
        }
        // Example: a max balance of 500 selects account plus credit card, while 0 or a negative
        // value selects credit card transfer.
        if (maxBalance.longValue() > 0) {
            PayHelpieActivity.triggerSelectMyAccountAndCreditCard(this.activity);
        } else {
            PayHelpieActivity.triggerSelectCreditCardTransfer(this.activity);
        }
    }
}
