/*
 * Maps each Resource<DownloadResponse> update onto TransactionDetailActivity: loading shows the
 * loading state, success hands the response data to the download result handler, and error passes
 * the message on. A network error gets its own download-specific handler rather than the shared
 * showNetError used by the refund and transaction observers. Null resources and null statuses are
 * skipped.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.DownloadResponse;
import com.norvavik.amedigital.ui.utils.Resource;

final class DownloadStateObserver<T> implements Observer<Resource<DownloadResponse>> {
    final TransactionDetailActivity activity;

    DownloadStateObserver(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onChanged(Resource<DownloadResponse> resource) {
        if (resource != null) {
            Resource.Status status = resource.getStatus();
            if (status != null) {
                switch (status) {
                    case LOADING:
                        TransactionDetailActivity.showLoading(this.activity);
                        break;
                    case SUCCESS:
                        // getData() is passed on as is, without a null check here.
                        TransactionDetailActivity.showDownloadResult(this.activity, resource.getData());
                        break;
                    case ERROR:
                        TransactionDetailActivity.showDownloadError(this.activity, resource.getMessage());
                        break;
                    case NET_ERROR:
                        TransactionDetailActivity.showDownloadNetError(this.activity);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
