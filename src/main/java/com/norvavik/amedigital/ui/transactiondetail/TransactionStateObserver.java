/*
 * Reflects each Resource<Transaction> update on TransactionDetailActivity: loading shows the
 * loading state, success hands the loaded transaction to showTransaction, and error passes the
 * message to showTransactionFailure. A network error calls the same showNetError as the refund
 * observer. A null resource, a null status, or a status with no case leaves the screen unchanged.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

final class TransactionStateObserver<T> implements Observer<Resource<Transaction>> {
    final TransactionDetailActivity activity;

    TransactionStateObserver(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onChanged(Resource<Transaction> resource) {
        if (resource != null) {
            Resource.Status status = resource.getStatus();
            if (status != null) {
                switch (status) {
                    case LOADING:
                        TransactionDetailActivity.showLoading(this.activity);
                        break;
                    case SUCCESS:
                        // The data is passed on without a null check.
                        TransactionDetailActivity.showTransaction(this.activity, resource.getData());
                        break;
                    case ERROR:
                        TransactionDetailActivity.showTransactionFailure(this.activity, resource.getMessage());
                        break;
                    case NET_ERROR:
                        TransactionDetailActivity.showNetError(this.activity);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
