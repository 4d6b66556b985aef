/*
 * Renders a Resource of Transaction in the QR-code activity by switching on its status: LOADING
 * shows the loading indicator, SUCCESS passes the transaction to the activity's transaction
 * display, and ERROR and NET_ERROR both go to the generic error display.
 */
package com.norvavik.amedigital.ui.qrcode;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

final class TransactionResourceObserver implements Observer<Resource<Transaction>> {
    final QrCodeWithoutValueActivity activity;

    TransactionResourceObserver(QrCodeWithoutValueActivity qrCodeWithoutValueActivity) {
        this.activity = qrCodeWithoutValueActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Resource<Transaction> resource) {
        Resource.Status status = resource != null ? resource.getStatus() : null;
        // A null resource or null status is ignored, leaving the screen unchanged.
        if (status != null) {
            switch (status) {
                case LOADING:
                    QrCodeWithoutValueActivity.showLoadingFrom(this.activity);
                    return;
                case SUCCESS:
                    QrCodeWithoutValueActivity.showTransactionFrom(this.activity, resource.getData());
                    return;
                case ERROR:
                    QrCodeWithoutValueActivity.showGenericErrorFrom(this.activity, resource.getMessage());
                    return;
                case NET_ERROR:
                    // A network error carries no message here, so null is passed in its place.
                    QrCodeWithoutValueActivity.showGenericErrorFrom(this.activity, null);
                    return;
                default:
                    return;
            }
        }
    }
}
