/*
 * Reacts to each new balance posted for PayTransportCardActivity. A null value only starts another
 * balance load with the total balance. Any other value hides the loading container and is stored
 * as the max cash amount. It is then shown as formatted currency under a label picked by the
 * cashback flag. Last, the payment section is revealed and a payment method is preselected from
 * the stored amount.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

final class BalanceObserver implements Observer<Long> {
   // $FF: synthetic field
   final PayTransportCardActivity activity;

   @Override
   public final void onChanged(Long balance) {
      // A null balance triggers a refresh and ends this pass.
      if (balance == null) {
         PayTransportCardActivity.getViewModel(this.activity).loadBalance(true);
         return;
      }

      LinearLayout containerLoading = (LinearLayout)this.activity.findCachedView(ResourceIds.containerLoading);
      Intrinsics.checkExpressionValueIsNotNull(containerLoading, "containerLoading");
      // 8 and 0 are the values of View.GONE and View.VISIBLE.
      containerLoading.setVisibility(8);
      // Stored before the payment views are updated and before the stored amount is read back
      // below.
      PayTransportCardActivity.setMaxCashAmount(this.activity, balance);
      // Only a flag that is non-null and not true, that is false, takes this branch with the plain
      // balance label and the checkout warning; null or true show the total label.
      if (PayTransportCardActivity.getCashbackFlag(this.activity) != null && !Intrinsics.areEqual(PayTransportCardActivity.getCashbackFlag(this.activity), true)) {
         TextView balanceView = (TextView)this.activity.findCachedView(ResourceIds.tvBalance);
         Intrinsics.checkExpressionValueIsNotNull(balanceView, "tvBalance");
         balanceView.setText(this.activity.getString(R.string.balance, new Object[]{CurrencyFormatter.INSTANCE.formatCurrency(balance)}));
         LinearLayout containerCheckoutWarning = (LinearLayout)this.activity.findCachedView(ResourceIds.containerCheckoutWarning);
         Intrinsics.checkExpressionValueIsNotNull(containerCheckoutWarning, "containerCheckoutWarning");
         containerCheckoutWarning.setVisibility(0);
      } else {
         TextView balanceView = (TextView)this.activity.findCachedView(ResourceIds.tvBalance);
         Intrinsics.checkExpressionValueIsNotNull(balanceView, "tvBalance");
         balanceView.setText(this.activity.getString(R.string.balance_total_label, new Object[]{CurrencyFormatter.INSTANCE.formatCurrency(balance)}));
      }

      LinearLayout containerFormOfPayment = (LinearLayout)this.activity.findCachedView(ResourceIds.containerFormOfPayment);
      Intrinsics.checkExpressionValueIsNotNull(containerFormOfPayment, "containerFormOfPayment");
      containerFormOfPayment.setVisibility(0);
      PayTransportCardActivity.updatePaymentViewsStatic(this.activity);
      Long maxCashAmount = PayTransportCardActivity.getMaxCashAmount(this.activity);
      if (maxCashAmount == null) {
         Intrinsics.throwNpe();
      }

      // For example, a stored amount of 0 selects credit card transfer, while 1 or more selects
      // account balance plus credit card.
      if (maxCashAmount > 0L) {
         PayTransportCardActivity.selectMyAccountAndCreditCardStatic(this.activity);
      } else {
         PayTransportCardActivity.selectCreditCardTransferStatic(this.activity);
      }
   }

   BalanceObserver(PayTransportCardActivity activity) {
      this.activity = activity;
   }
}
