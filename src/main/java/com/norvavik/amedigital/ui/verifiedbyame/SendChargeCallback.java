/*
 * Observer for the send-charge use case that reports its outcome on the view model's sendStatus.
 * Completion posts a Success with null data, failure posts an ERROR Resource with the mapped
 * message, and a connection error posts a NET_ERROR one. LiveData.setValue must be called on the
 * main thread.
 */
package com.norvavik.amedigital.ui.verifiedbyame;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.ui.utils.Resource;

public final class SendChargeCallback extends ErrorObserver {

    final VerifyCardViewModel viewModel;

    @Override
    public void onCompletion() {
        this.viewModel.getSendStatus().setValue(Resource.factory.success((Void) null));
    }

    @Override
    public void onFailure(Throwable error) {
        this.viewModel.getSendStatus().setValue(Resource.factory.error(error));
    }

    @Override
    public void onConnectionError() {
        this.viewModel.getSendStatus().setValue(Resource.factory.networkError());
    }

    SendChargeCallback(VerifyCardViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
