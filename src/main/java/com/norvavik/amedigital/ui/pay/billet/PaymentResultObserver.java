/*
 * Observer for the result of the payment request that controls the loading overlay and what
 * happens next. On success it closes this screen and opens the transaction detail screen; on error
 * it shows the returned message. A null result, a null status or any status without its own case
 * all end in a fixed generic error message.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionDetailEnum;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.IntentLauncher;
import com.norvavik.amedigital.util.TransactionDetailRouter;
import kotlin.jvm.internal.Intrinsics;

final class PaymentResultObserver implements Observer<Resource<Transaction>> {
    final PayBilletActivity activity;

    PaymentResultObserver(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onChanged(Resource<Transaction> result) {
        // A null result gives a null status, which skips the switch and reaches the generic error
        // at the end.
        Resource.Status status = result != null ? result.getStatus() : null;
        if (status != null) {
            switch (status) {
                case SUCCESS: {
                    LinearLayout containerLoading = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerLoading);
                    Intrinsics.checkExpressionValueIsNotNull(containerLoading, "containerLoading");
                    containerLoading.setVisibility(8);
                    Intent intent = new Intent(this.activity, TransactionDetailActivity.class);
                    Transaction transaction = result.getData();
                    // A missing transaction still adds the extra, with a null id, instead of
                    // leaving it out.
                    intent.putExtra("KEY_TRANSACTION_ID", transaction != null ? transaction.getId() : null);
                    // Sets up the intent for the PAYMENT_OPERATION detail type before it is
                    // launched.
                    TransactionDetailRouter.INSTANCE.forType(TransactionDetailEnum.PAYMENT_OPERATION).applyTo(intent);
                    // finish() only schedules the close, so the activity can still be the context
                    // for the launch below, and this screen does not stay under the detail screen.
                    this.activity.finish();
                    IntentLauncher.instance.startActivity(this.activity, intent);
                    return;
                }
                case LOADING: {
                    LinearLayout containerLoading = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerLoading);
                    Intrinsics.checkExpressionValueIsNotNull(containerLoading, "containerLoading");
                    // 0 is View.VISIBLE; the overlay stays up until a later value hides it.
                    containerLoading.setVisibility(0);
                    return;
                }
                case ERROR: {
                    LinearLayout containerLoading = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerLoading);
                    Intrinsics.checkExpressionValueIsNotNull(containerLoading, "containerLoading");
                    containerLoading.setVisibility(8);
                    String message = result.getMessage();
                    // A null message makes throwNpe throw NullPointerException, so showError never
                    // gets null, and the overlay is already hidden by then.
                    if (message == null) {
                        Intrinsics.throwNpe();
                    }
                    PayBilletActivity.showError(this.activity, message);
                    return;
                }
                default:
                    // Statuses without a case of their own break out to the generic error.
                    break;
            }
        }
        PayBilletActivity.showError(this.activity, "Erro desconhecido. Tente novamente.");
    }
}
