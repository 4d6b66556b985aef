/*
 * LiveData observer for a payment transaction result that moves the activity through three
 * statuses. LOADING shows the loading view. SUCCESS hides it, opens the transaction detail screen
 * and closes this activity. ERROR hides loading and shows a dialog with the resource's message. A
 * null resource gives a null status and is ignored.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.TransactionDetailEnum;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.IntentLauncher;
import com.norvavik.amedigital.util.TransactionDetailRouter;

final class TransactionResultObserver<T> implements Observer<Resource<Transaction>> {
    final PayHelpieActivity activity;

    @Override
    public final void onChanged(Resource<Transaction> resource) {
        Resource.Status status = resource != null ? resource.getStatus() : null;
        if (status != null) {
            switch (status) {
                case LOADING:
                    PayHelpieActivity.triggerShowLoading(activity);
                    break;
                case SUCCESS: {
                    PayHelpieActivity.hideLoadingView(activity);
                    Intent intent = new Intent(activity, TransactionDetailActivity.class);
                    Transaction transaction = resource.getData();
                    // A null transaction stores a null id extra rather than failing here.
                    intent.putExtra("KEY_TRANSACTION_ID", transaction != null ? transaction.getId() : null);
                    // The router adds the extras for the PAYMENT_OPERATION detail type to this
                    // same intent before it is launched.
                    TransactionDetailRouter.instance.forDetailType(TransactionDetailEnum.PAYMENT_OPERATION).putExtrasInto(intent);
                    activity.setResult(-1);
                    // The activity finishes with RESULT_OK before the detail screen starts;
                    // starting an activity from a finishing one still works.
                    activity.finish();
                    IntentLauncher.instance.startActivity(activity, intent);
                    break;
                }
                case ERROR:
                    PayHelpieActivity.hideLoadingView(activity);
                    PayHelpieActivity.showErrorDialogOf(activity, resource.getMessage());
                    break;
            }
        }
    }

    TransactionResultObserver(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
