/*
 * Reacts to each new billet balance. It stores the balance on the activity, shows the payment
 * method container and the formatted balance, and refreshes the payment options. It then picks a
 * default method from the stored balance. A positive balance selects the account plus credit card
 * option; zero, a negative value or null selects credit card transfer.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

final class BilletBalanceObserver implements Observer<Long> {
    final PayBilletActivity activity;

    BilletBalanceObserver(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onChanged(Long l) {
        // Stored first so that refreshPaymentOptions and getAvailableBalance below work with the
        // new value.
        PayBilletActivity.setAvailableBalance(this.activity, l);
        LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerFormOfPayment);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerFormOfPayment");
        linearLayout.setVisibility(View.VISIBLE);
        TextView textView = (TextView) this.activity.findCachedViewById(ResourceIds.tvBalance);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvBalance");
        // The raw Long, possibly null, is passed to CurrencyFormatter and placed into the balance
        // string resource.
        textView.setText(this.activity.getString(R.string.balance, CurrencyFormatter.INSTANCE.formatCurrency(l)));
        PayBilletActivity.refreshPaymentOptions(this.activity);
        Long availableBalance = PayBilletActivity.getAvailableBalance(this.activity);
        // A null balance counts as no balance and selects credit card transfer.
        if (availableBalance == null) {
            PayBilletActivity.selectCreditCardTransferFromActivity(this.activity);
            return;
        }
        // For example, a balance of 1 selects account plus card, while 0 or -5 selects credit card
        // transfer.
        if (availableBalance.longValue() > 0) {
            PayBilletActivity.selectMyAccountAndCreditCardFromActivity(this.activity);
        } else {
            PayBilletActivity.selectCreditCardTransferFromActivity(this.activity);
        }
    }
}
