/*
 * Result callback for a request that returns a raw okhttp ResponseBody: success and failure are
 * each wrapped in a Resource and written to the view model's qrCodeImageResult LiveData. Network
 * failure is not overridden here and falls to ResultObserver's own handling.
 */
package com.norvavik.amedigital.ui.qrcode;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

public final class GenericRequestCallback extends ResultObserver<okhttp3.ResponseBody> {
    final QrCodeViewModel viewModel;

    GenericRequestCallback(QrCodeViewModel qrCodeViewModel) {
        this.viewModel = qrCodeViewModel;
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onFailure(Throwable th) {
        this.viewModel.getQrCodeImageResult().setValue(Resource.factory.error(th));
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onSuccess(okhttp3.ResponseBody responseBody) {
        this.viewModel.getQrCodeImageResult().setValue(Resource.factory.success(responseBody));
    }
}
