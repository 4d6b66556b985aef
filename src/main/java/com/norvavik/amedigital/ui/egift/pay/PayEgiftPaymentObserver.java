/*
 * Turns payment request states into screen changes. LOADING shows the activity's loading UI. ERROR
 * hides it and shows an error, offering retry only for ProductOutOfDateException. SUCCESS hides
 * the loading UI, builds a transaction-detail intent carrying the returned id, sets the activity's
 * result, finishes it and then launches the detail screen. A null resource or a null status is
 * ignored.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.enums.TransactionDetailEnum;
import com.norvavik.amedigital.model.exception.ProductOutOfDateException;
import com.norvavik.amedigital.model.response.EgiftPaymentResponse;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.IntentLauncher;
import com.norvavik.amedigital.util.TransactionDetailRouter;

final class PayEgiftPaymentObserver<T> implements Observer<Resource<EgiftPaymentResponse>> {
    final PayEgiftActivity activity;

    @Override
    public final void onChanged(Resource<EgiftPaymentResponse> resource) {
        Resource.Status status;
        // A null resource leads to a null status, which skips the switch entirely.
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }

        if (status != null) {
            switch (status) {
                case SUCCESS:
                    PayEgiftActivity.hideLoadingOf(this.activity);
                    Intent intent = new Intent(activity, TransactionDetailActivity.class);
                    EgiftPaymentResponse response = resource.getData();
                    String transactionId;
                    // A success without data still opens the detail screen, with a null
                    // KEY_TRANSACTION_ID extra.
                    if (response != null) {
                        transactionId = response.getId();
                    } else {
                        transactionId = null;
                    }
                    intent.putExtra("KEY_TRANSACTION_ID", transactionId);
                    // The router picks a route by the PAYMENT_OPERATION value, and open receives
                    // the same intent that is launched below.
                    TransactionDetailRouter.INSTANCE.routeFor(TransactionDetailEnum.PAYMENT_OPERATION).open(intent);
                    // Result code 2 goes back to whichever screen started this one; it must be set
                    // before finish() for that caller to receive it.
                    this.activity.setResult(2);
                    this.activity.finish();
                    // The detail screen starts after finish(), so this screen leaves the back
                    // stack, and pressing back on the detail screen does not return here.
                    IntentLauncher.INSTANCE.startActivity(this.activity, intent);
                    return;
                case ERROR:
                    PayEgiftActivity.hideLoadingOf(this.activity);
                    // Only an out-of-date product error offers retry; every other error shows a
                    // plain message.
                    if (resource.getError() instanceof ProductOutOfDateException) {
                        PayEgiftActivity.showErrorWithRetryOf(this.activity, resource.getMessage());
                    } else {
                        PayEgiftActivity.showErrorOf(this.activity, resource.getMessage());
                    }

                    return;
                case LOADING:
                    PayEgiftActivity.showLoadingOf(this.activity);
                    // LOADING breaks instead of returning, but either way the method then ends
                    // with nothing more to do.
                    break;
                default:
                    return;
            }
        }

    }

    PayEgiftPaymentObserver(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
