/*
 * Reacts to balance results in the payment activity. On error it shows a retry message. On success
 * it shows the payment-form container, writes the balance text and picks a default payment mode
 * from the amount the activity stores as its max cash value. Statuses other than ERROR and SUCCESS
 * are ignored.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.CurrencyFormatter;
import kotlin.jvm.internal.Intrinsics;

final class BalanceStateObserver<T> implements Observer<Resource<Long>> {
    final PayIngresseActivity activity;
    
    BalanceStateObserver(PayIngresseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(Resource<Long> resource) {
        switch (resource.getStatus()) {
            case ERROR: {
                PayIngresseActivity.access$showRetryErrorMessage(activity, resource.getMessage());
                break;
            }
            case SUCCESS: {
                // Data may be null when the balance response lacked the chosen section. It is
                // stored as is and then read back below.
                final Long maxCashValue = resource.getData();
                PayIngresseActivity.access$hideLoading(activity);
                PayIngresseActivity.access$setMaxCashValue(activity, maxCashValue);
                final LinearLayout linearLayout = (LinearLayout)activity.findCachedView(ResourceIds.containerFormOfPayment);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerFormOfPayment");
                linearLayout.setVisibility(0);
                // A null cashback flag counts as enabled. Only an explicit false shows the plain
                // balance label together with the checkout warning.
                if (PayIngresseActivity.access$getCashbackEnabled$p(activity) == null || Intrinsics.areEqual(PayIngresseActivity.access$getCashbackEnabled$p(activity), true)) {
                    final TextView textView = (TextView)activity.findCachedView(ResourceIds.tvBalanceValue);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tvBalanceValue");
                    textView.setText((CharSequence)activity.getString(R.string.balance_total_label, new Object[] { CurrencyFormatter.INSTANCE.formatCurrency(maxCashValue) }));
                }
                else {
                    final TextView textView2 = (TextView)activity.findCachedView(ResourceIds.tvBalanceValue);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "tvBalanceValue");
                    textView2.setText((CharSequence)activity.getString(R.string.balance, new Object[] { CurrencyFormatter.INSTANCE.formatCurrency(maxCashValue) }));
                    final LinearLayout linearLayout2 = (LinearLayout)activity.findCachedView(ResourceIds.containerCheckoutWarning);
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "containerCheckoutWarning");
                    linearLayout2.setVisibility(0);
                }
                // The payment view is refreshed before the default mode is picked.
                PayIngresseActivity.access$refreshPaymentView(activity);
                // Read back from the activity instead of using maxCashValue, so it reflects what
                // setMaxCashValue kept. For example, 1500 selects mixed payment, 0 selects credit
                // card only, and null throws a NullPointerException.
                final Long maxCashValue2 = PayIngresseActivity.access$getMaxCashValue$p(activity);
                if (maxCashValue2 != null) {
                    if (maxCashValue2 > 0L) {
                        PayIngresseActivity.access$selectMixedPayment(activity);
                        break;
                    }
                    PayIngresseActivity.access$selectCreditCardTransfer(activity);
                    break;
                }
                else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }
}
