/*
 * Result observer for the share-link request that clears the loading flag on every outcome.
 * Success forwards the response to the handler passed in by the view model; network and other
 * failures publish an error status instead.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.response.ShareLinkResponse;
import com.norvavik.amedigital.util.ErrorMapper;

import kotlin.jvm.functions.Function1;

public final class ShareLinkCallback extends ResultObserver<ShareLinkResponse> {
    final Function1 callback;
    final ReceivePayResumeViewModel viewModel;

    @Override
    public void onNetworkFailure() {
        this.viewModel.getLoading().setValue(false);
        // A network failure gets a fixed message rather than a mapped exception message.
        this.viewModel.getShareLinkErrorStatus().setValue(new ResponseStatus(false, "Não foi possível realizar a conexão com o servidor. Tente novamente!"));
    }

    @Override
    public void onSuccess(ShareLinkResponse t) {
        this.viewModel.getLoading().setValue(false);
        // Loading is cleared before the handler runs, so the handler's LiveData update arrives
        // when loading is already false.
        this.callback.invoke(t);
    }

    @Override
    public void onFailure(Throwable error) {
        this.viewModel.getLoading().setValue(false);
        // The handler is not invoked on failure, so the cached response and the URL LiveData stay
        // as they were.
        this.viewModel.getShareLinkErrorStatus().setValue(new ResponseStatus(false, ErrorMapper.instance.toAmeException(error).getLocalizedMessage()));
    }

    ShareLinkCallback(ReceivePayResumeViewModel viewModel, Function1 callback) {
        super();
        this.viewModel = viewModel;
        this.callback = callback;
    }
}
