/*
 * Renders a Resource of ResponseBody in the QR-code activity by switching on its status: LOADING
 * shows the loading indicator, SUCCESS hands the body to the QR image display, and ERROR and
 * NET_ERROR both go to the generic error display.
 */
package com.norvavik.amedigital.ui.qrcode;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class GenericResourceObserver implements Observer<Resource<okhttp3.ResponseBody>> {
    final QrCodeWithoutValueActivity activity;

    GenericResourceObserver(QrCodeWithoutValueActivity qrCodeWithoutValueActivity) {
        this.activity = qrCodeWithoutValueActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Resource<okhttp3.ResponseBody> resource) {
        Resource.Status status = resource != null ? resource.getStatus() : null;
        // A null resource or null status is ignored, leaving the screen unchanged.
        if (status != null) {
            switch (status) {
                case LOADING:
                    QrCodeWithoutValueActivity.showLoadingFrom(this.activity);
                    return;
                case SUCCESS:
                    QrCodeWithoutValueActivity.showQrCodeImageFrom(this.activity, resource.getData());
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
