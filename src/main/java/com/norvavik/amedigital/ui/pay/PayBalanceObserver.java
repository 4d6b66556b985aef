/*
 * Reacts to a new balance on the pay screen. It stores the balance, shows the payment section and
 * writes a balance text chosen by the transaction's cashback setting. It then selects a default
 * payment option from the stored balance. Unlike the recharge screen's BalanceObserver, it does
 * not skip a null value.
 */
package com.norvavik.amedigital.ui.pay;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

final class PayBalanceObserver implements Observer<Long> {

    final PayActivity activity;

    @Override
    public final void onChanged(Long amount) {
        PayActivity.setBalance(activity, amount);
        LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerFormOfPayment);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "containerFormOfPayment");
        linearLayout.setVisibility(0);
        Transaction transaction = activity.getTransaction();
        // Three cases on cashbackAllowed. False uses the balance string and shows the checkout
        // warning; true, a null flag or no transaction all use the total balance label.
        if ((transaction != null ? transaction.getCashbackAllowed() : null) != null) {
            Transaction currentTransaction = activity.getTransaction();
            // Reached only with a non-null flag, so this branch is the false case. For example, an
            // amount of 500 with cashback false shows the balance string and the warning
            // container.
            if (!Intrinsics.areEqual(currentTransaction != null ? currentTransaction.getCashbackAllowed() : null, Boolean.valueOf(true))) {
                TextView textView = (TextView) activity.findCachedViewById(ResourceIds.tvBalanceValue);
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvBalanceValue");
                textView.setText(this.activity.getString(R.string.balance, CurrencyFormatter.INSTANCE.formatCurrency(amount)));
                LinearLayout linearLayout2 = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerCheckoutWarning);
                Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "containerCheckoutWarning");
                linearLayout2.setVisibility(0);
            } else {
                TextView textView = (TextView) activity.findCachedViewById(ResourceIds.tvBalanceValue);
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvBalanceValue");
                textView.setText(this.activity.getString(R.string.balance_total_label, CurrencyFormatter.INSTANCE.formatCurrency(amount)));
            }
        } else {
            TextView textView = (TextView) activity.findCachedViewById(ResourceIds.tvBalanceValue);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvBalanceValue");
            textView.setText(this.activity.getString(R.string.balance_total_label, CurrencyFormatter.INSTANCE.formatCurrency(amount)));
        }
        // Called with false after the text is set and before the default option is chosen.
        PayActivity.access$2200(activity, false, 1, null);
        // The choice reads the stored balance back. A positive value selects account and card,
        // zero or less selects credit card transfer, and a null read-back throws.
        Long balance = PayActivity.getBalance(this.activity);
        if (balance == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (balance.longValue() > 0) {
            PayActivity.selectMyAccountAndCardOption(activity);
        } else {
            PayActivity.selectCreditCardTransferOption(activity);
        }
    }

    PayBalanceObserver(PayActivity payActivity) {

        this.activity = payActivity;

    }
}
