/*
 * Reacts to the balance that PayClickBusViewModel publishes for the payment screen. An error goes
 * to the activity's retry display. A success hides loading and stores the amount as the maximum
 * usable balance. It then shows the payment form with a label chosen by the cashback flag,
 * refreshes the payment UI and picks a starting payment mode from the stored maximum. Any other
 * status changes nothing.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

final class BalanceObserver<T> implements Observer<Resource<Long>> {
    final PayClickBusActivity activity;

    @Override
    public final void onChanged(Resource<Long> resource) {
        switch (resource.getStatus()) {
            case ERROR:
                PayClickBusActivity.showErrorRetryStatic(this.activity, resource.getMessage());
                break;
            case SUCCESS:
                Long balance = resource.getData();
                PayClickBusActivity.hideLoadingStatic(this.activity);
                PayClickBusActivity.setMaxBalance(this.activity, balance);
                LinearLayout layout = (LinearLayout)this.activity.findCachedView(ResourceIds.containerFormOfPayment);
                Intrinsics.checkExpressionValueIsNotNull(layout, "containerFormOfPayment");
                layout.setVisibility(View.VISIBLE);
                // Only an explicit false cashback flag uses the plain balance label and also shows
                // the checkout warning. null or true uses the total-balance label and leaves the
                // warning as it was.
                if (PayClickBusActivity.getCanReceiveCashback(this.activity) != null && !Intrinsics.areEqual(PayClickBusActivity.getCanReceiveCashback(this.activity), true)) {
                    TextView balanceView = (TextView)this.activity.findCachedView(ResourceIds.tvBalanceValue);
                    Intrinsics.checkExpressionValueIsNotNull(balanceView, "tvBalanceValue");
                    balanceView.setText(this.activity.getString(R.string.balance, new Object[]{CurrencyFormatter.INSTANCE.formatCurrency(balance)}));
                    layout = (LinearLayout)this.activity.findCachedView(ResourceIds.containerCheckoutWarning);
                    Intrinsics.checkExpressionValueIsNotNull(layout, "containerCheckoutWarning");
                    layout.setVisibility(View.VISIBLE);
                } else {
                    TextView balanceView = (TextView)this.activity.findCachedView(ResourceIds.tvBalanceValue);
                    Intrinsics.checkExpressionValueIsNotNull(balanceView, "tvBalanceValue");
                    balanceView.setText(this.activity.getString(R.string.balance_total_label, new Object[]{CurrencyFormatter.INSTANCE.formatCurrency(balance)}));
                }

                PayClickBusActivity.refreshPaymentUiStatic(this.activity);
                // The value is read back from the activity after setMaxBalance; a null here throws
                // a NullPointerException.
                Long maxBalance = PayClickBusActivity.getMaxBalance(this.activity);
                if (maxBalance == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // A positive maximum, such as 1500, starts in mixed payment; 0 or a negative value
                // starts with credit card only.
                if (maxBalance > 0L) {
                    PayClickBusActivity.selectMixedPaymentStatic(this.activity);
                    break;
                }
                PayClickBusActivity.selectCreditCardOnlyStatic(this.activity);
                break;
            default:
                break;
        }

    }

    BalanceObserver(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
