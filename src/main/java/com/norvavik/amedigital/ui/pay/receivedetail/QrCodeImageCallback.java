/*
 * Result observer for the QR code image request. It publishes the downloaded body on success, or a
 * null image plus an error status on failure, and ends the loading state in both cases.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.util.ErrorMapper;

import okhttp3.ResponseBody;

public final class QrCodeImageCallback extends ResultObserver<ResponseBody> {
    final ReceivePayResumeViewModel viewModel;

    @Override
    public void onSuccess(ResponseBody t) {
        this.viewModel.getQrCodeImage().setValue(t);
        this.viewModel.getLoading().setValue(false);
    }

    @Override
    public void onFailure(Throwable error) {
        this.viewModel.getQrCodeImage().setValue(null);
        this.viewModel.getLoading().setValue(false);
        // The throwable is mapped to the app's exception type so the status carries its localized
        // message; the false flag marks the status as unsuccessful.
        this.viewModel.getQrCodeErrorStatus().setValue(new ResponseStatus(false, ErrorMapper.instance.toAmeException(error).getLocalizedMessage()));
    }

    QrCodeImageCallback(ReceivePayResumeViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
