/*
 * Result callback for a share-link request: success goes to the Function1 given at construction,
 * and failures are reported through the view model's responseStatus LiveData. A network failure
 * sets a fixed connection-failure message. Any other failure maps the throwable through
 * ErrorMapper and uses its localized message. Both failure paths build a ResponseStatus with false
 * as its first argument.
 */
package com.norvavik.amedigital.ui.qrcode;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.util.ErrorMapper;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.response.ShareLinkResponse;

import kotlin.jvm.functions.Function1;

public final class ShareLinkRequestCallback extends ResultObserver<ShareLinkResponse> {
    final Function1 callback;
    final QrCodeViewModel viewModel;

    ShareLinkRequestCallback(QrCodeViewModel qrCodeViewModel, Function1 function1) {
        this.viewModel = qrCodeViewModel;
        this.callback = function1;
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onNetworkFailure() {
        this.viewModel.getResponseStatus().setValue(new ResponseStatus(false, "Não foi possível realizar a conexão com o servidor. Tente novamente!"));
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onSuccess(ShareLinkResponse shareLinkResponse) {
        // The response, possibly null, is handed unchanged to the callback, which chooses which
        // LiveData to update.
        this.callback.invoke(shareLinkResponse);
    }

    @Override // com.norvavik.amedigital.domain.base.ResultObserver
    public void onFailure(Throwable th) {
        this.viewModel.getResponseStatus().setValue(new ResponseStatus(false, ErrorMapper.instance.toAmeException(th).getLocalizedMessage()));
    }
}
