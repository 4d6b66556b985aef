/*
 * Turns each payment transaction resource emitted by the view model into screen changes on the
 * payment activity. Loading shows the spinner, error hides it and shows the resource message, and
 * success opens the transaction detail screen. A null resource, a null status and any other status
 * change nothing.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionDetailEnum;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.IntentLauncher;
import com.norvavik.amedigital.util.TransactionDetailRouter;

final class PaymentStatusObserver<T> implements Observer<Resource<Transaction>> {
    PaymentStatusObserver(PayIngresseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Resource<Transaction> resource) {
        Resource.Status status = null;
        if (resource != null) {
            status = resource.getStatus();
        }
        if (status != null) {
            switch (status) {
                case LOADING:
                    PayIngresseActivity.showLoading(activity);
                    break;
                case SUCCESS:{
                    // Success steps run in this order: hide the spinner, build the detail intent,
                    // hand it to the router for the payment operation, report RESULT_OK (-1),
                    // finish, then launch the intent.
                    PayIngresseActivity.hideLoading(activity);

                    Intent intent = new Intent(activity, TransactionDetailActivity.class);
                    Transaction transaction = resource.getData();
                    // A success without data still opens the detail screen, with a null
                    // transaction id extra.
                    intent.putExtra("KEY_TRANSACTION_ID", transaction != null ? transaction.getId() : null);

                    TransactionDetailRouter.INSTANCE.forOperation(TransactionDetailEnum.PAYMENT_OPERATION).start(intent);

                    activity.setResult(-1);
                    activity.finish();

                    // 8283 is the same request code that EventPostersActivity checks in
                    // onActivityResult.
                    IntentLauncher.INSTANCE.startActivityForResult(activity, intent, 8283);
                    break;
                }
                case ERROR:
                    PayIngresseActivity.hideLoading(activity);
                    PayIngresseActivity.showErrorMessage(activity, resource.getMessage());
                    break;
                default:
                    break;
            }
        }
    }

    final PayIngresseActivity activity;
}
