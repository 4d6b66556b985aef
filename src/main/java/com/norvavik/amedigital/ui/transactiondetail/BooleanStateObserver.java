/*
 * Turns each Resource<Boolean> sent to it into a screen update on TransactionDetailActivity:
 * loading shows the loading state, success shows the success state, and error passes the
 * resource's message to the boolean error handler. A null resource or null status does nothing.
 * NET_ERROR has no case here, so it falls to the default and is ignored.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class BooleanStateObserver<T> implements Observer<Resource<Boolean>> {
    final TransactionDetailActivity activity;

    BooleanStateObserver(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onChanged(Resource<Boolean> resource) {
        if (resource != null) {
            Resource.Status status = resource.getStatus();
            if (status != null) {
                switch (status) {
                    case LOADING:
                        TransactionDetailActivity.showLoading(this.activity);
                        break;
                    case SUCCESS:
                        TransactionDetailActivity.showSuccess(this.activity);
                        break;
                    case ERROR:
                        TransactionDetailActivity.showBooleanError(this.activity, resource.getMessage());
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
