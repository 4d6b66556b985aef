/*
 * Reacts to the pay screen's loading flag. True shows the loading container and hides the
 * keyboard. Otherwise the container is hidden, unless the current transaction has a null or zero
 * amount. In that case control goes to PayActivity.onTransactionWithoutAmount, and the container's
 * visibility is left unchanged.
 */
package com.norvavik.amedigital.ui.pay;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class PayLoadingObserver implements Observer<Boolean> {
    final PayActivity activity;

    PayLoadingObserver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // Only a value equal to Boolean.TRUE counts as loading; null is treated like false.
        if (Intrinsics.areEqual(bool, Boolean.valueOf(true))) {
            LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerLoading);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
            // 0 is View.VISIBLE.
            linearLayout.setVisibility(0);
            KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
            return;
        }
        // With no transaction at all, the code skips the amount checks and simply hides the
        // container.
        if (this.activity.getTransaction() != null) {
            // A null or zero amount hands off to onTransactionWithoutAmount and returns early. For
            // example, an amount of 0 returns at the second check, while 1500 passes both checks
            // and the container is hidden.
            if ((this.activity.getTransaction() != null ? this.activity.getTransaction().getAmount() : null) == null) {
                PayActivity.onTransactionWithoutAmount(this.activity);
                return;
            }
            Transaction transaction = this.activity.getTransaction();
            Long amount = transaction != null ? transaction.getAmount() : null;
            if (amount != null) {
                if (amount.longValue() == 0) {
                    PayActivity.onTransactionWithoutAmount(this.activity);
                    return;
                }
            }
        }
        LinearLayout linearLayout2 = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "containerLoading");
        // 8 is View.GONE.
        linearLayout2.setVisibility(8);
    }
}
