/*
 * Reacts to a new account balance on the recharge screen. It stores the balance as the maximum
 * amount, shows the payment section with the formatted balance and refreshes the payment options.
 * It then picks a default option from the stored maximum.
 */
package com.norvavik.amedigital.ui.pay;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

final class BalanceObserver implements Observer<Long> {

    final PayMobileRechargeActivity activity;

    @Override
    public final void onChanged(Long l) {
        // A null value leaves the screen and the stored maximum untouched.
        if (l == null) {
            return;
        }
        PayMobileRechargeActivity.setMaxAmount(this.activity, l);
        LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerFormOfPayment);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "containerFormOfPayment");
        linearLayout.setVisibility(0);
        TextView textView = (TextView) this.activity._$_findCachedViewById(ResourceIds.tvBalance);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvBalance");
        textView.setText(this.activity.getString(R.string.balance, CurrencyFormatter.INSTANCE.formatCurrency(l)));
        PayMobileRechargeActivity.updatePaymentOptions(this.activity);
        // The choice reads the maximum back from the activity instead of using l; the throwing
        // branch runs only if that read returns null.
        Long maxAmount = PayMobileRechargeActivity.getMaxAmount(this.activity);
        if (maxAmount == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (maxAmount.longValue() > 0) {
            PayMobileRechargeActivity.selectMyAccountAndCardOption(this.activity);
        } else {
            PayMobileRechargeActivity.selectCreditCardTransferOption(this.activity);
        }
    }

    BalanceObserver(PayMobileRechargeActivity payMobileRechargeActivity) {

        this.activity = payMobileRechargeActivity;

    }
}
