/*
 * Routes each Resource<RefundResponse> update to TransactionDetailActivity: loading shows the
 * loading state, success passes the refund data to the result handler, and error passes the
 * message to the refund error handler. A network error uses the same showNetError call as the
 * transaction observer. Null resources, null statuses and any status without a case are ignored.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.response.RefundResponse;
import com.norvavik.amedigital.ui.utils.Resource;

final class RefundStateObserver<T> implements Observer<Resource<RefundResponse>> {
    final TransactionDetailActivity activity;

    RefundStateObserver(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onChanged(Resource<RefundResponse> resource) {
        if (resource != null) {
            Resource.Status status = resource.getStatus();
            if (status != null) {
                switch (status) {
                    case LOADING:
                        TransactionDetailActivity.showLoading(this.activity);
                        break;
                    case SUCCESS:
                        // The data is forwarded without a null check, so a null payload reaches
                        // showRefundResult.
                        TransactionDetailActivity.showRefundResult(this.activity, resource.getData());
                        break;
                    case ERROR:
                        TransactionDetailActivity.showRefundError(this.activity, resource.getMessage());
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
