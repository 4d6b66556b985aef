/*
 * Renders balance updates for PayEgiftActivity. An error status shows an error with a retry
 * option. A success status hides loading, stores the amount as the balance limit, fills the
 * balance label and reveals the payment-method container. It then refreshes the payment UI and
 * finally picks which payment methods can be selected, based on the stored limit. Any other
 * status, such as loading, changes nothing.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

final class BalanceObserver<T> implements Observer<Resource<Long>> {
    final PayEgiftActivity activity;

    BalanceObserver(PayEgiftActivity payEgiftActivity) {
        this.activity = payEgiftActivity;
    }

    @Override
    public final void onChanged(Resource<Long> resource) {
        // The resource must be non-null, because getStatus is called on it without a check.
        switch (resource.getStatus()) {
            case ERROR:
                PayEgiftActivity.showErrorWithRetryOf(this.activity, resource.getMessage());
                break;
            case SUCCESS: {
                PayEgiftActivity activity2 = this.activity;
                Long l = (Long) resource.getData();
                PayEgiftActivity.hideLoadingOf(this.activity);
                // The limit set here is read back below through getBalanceLimit to choose the
                // payment methods.
                PayEgiftActivity.setBalanceLimit(activity2, l);
                Boolean canReceiveCashback = PayEgiftActivity.getCanReceiveCashback(activity2);
                String str = "containerCheckoutWarning";
                String str2 = "tvBalanceValue";
                // A null cashback flag counts as true. Only an explicit false takes the plain
                // balance label and shows the checkout warning.
                if (canReceiveCashback == null || Intrinsics.areEqual((Object) PayEgiftActivity.getCanReceiveCashback(activity2), (Object) Boolean.valueOf(true))) {
                    TextView textView = (TextView) activity2.findCachedView(ResourceIds.tvBalanceValue);
                    Intrinsics.checkExpressionValueIsNotNull(textView, str2);
                    textView.setText(activity2.getString(R.string.balance_total_label, new Object[]{CurrencyFormatter.INSTANCE.formatCurrency(l)}));
                } else {
                    TextView textView2 = (TextView) activity2.findCachedView(ResourceIds.tvBalanceValue);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, str2);
                    textView2.setText(activity2.getString(R.string.balance, new Object[]{CurrencyFormatter.INSTANCE.formatCurrency(l)}));
                    LinearLayout linearLayout = (LinearLayout) activity2.findCachedView(ResourceIds.containerCheckoutWarning);
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout, str);
                    // 0 is View.VISIBLE.
                    linearLayout.setVisibility(0);
                }
                LinearLayout linearLayout2 = (LinearLayout) activity2.findCachedView(ResourceIds.containerFormOfPayment);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "containerFormOfPayment");
                linearLayout2.setVisibility(0);
                // Runs after the payment container is made visible and before the payment method
                // is chosen.
                PayEgiftActivity.refreshPaymentUiStatic(activity2);
                Long balanceLimit = PayEgiftActivity.getBalanceLimit(activity2);
                // Without a balance (null data was posted) only the credit card can be used.
                if (balanceLimit == null) {
                    PayEgiftActivity.selectCreditCardOnlyOf(activity2);
                    break;
                }
                // A limit of 0 or below means card only. Any positive amount, such as 1, offers
                // the account together with the card.
                if (balanceLimit.longValue() > 0) {
                    PayEgiftActivity.selectMyAccountAndCardOf(activity2);
                } else {
                    PayEgiftActivity.selectCreditCardOnlyOf(activity2);
                }
                break;
            }
            default:
                break;
        }
    }
}
