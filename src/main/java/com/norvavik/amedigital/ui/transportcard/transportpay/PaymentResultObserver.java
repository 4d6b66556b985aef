/*
 * Drives the payment screen from the payment request's Resource stream. Loading shows the progress
 * state. Success hides it and shows the payment result. Error hides it and shows a generic error
 * with the resource's message.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.response.TransportPaymentResponse;
import com.norvavik.amedigital.ui.utils.Resource;

final class PaymentResultObserver<T> implements Observer<Resource<TransportPaymentResponse>> {
    final PayTransportCardActivity activity;

    @Override
    public final void onChanged(Resource<TransportPaymentResponse> resource) {
        // A null resource or a null status is ignored, so neither the loader nor any message
        // changes.
        Resource.Status status = resource != null ? resource.getStatus() : null;
        if (status != null) {
            switch (status) {
                case LOADING:
                    PayTransportCardActivity.showLoadingStatic(activity);
                    break;
                case SUCCESS:
                    PayTransportCardActivity.hideLoadingStatic(activity);
                    PayTransportCardActivity.showPaymentResult(activity, resource);
                    break;
                case ERROR:
                    PayTransportCardActivity.hideLoadingStatic(activity);
                    PayTransportCardActivity.showGenericErrorStatic(activity, resource.getMessage());
                    break;
                // Any other status value leaves the screen unchanged.
                default:
                    break;
            }
        }
    }

    PaymentResultObserver(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
