/*
 * Receives the outcome of the PDF download started by CashInBilletCheckoutViewModel.downloadPdf.
 * Success, failure and network failure are each turned into the matching Resource state on the
 * ViewModel's downloadResult. Observers of that LiveData, such as DownloadStateObserver, react to
 * it.
 */
package com.norvavik.amedigital.ui.cashinbilletcheckout;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.DownloadResponse;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * Esta classe é responsável por ouvir o download do arquivo PDF e atualizar o estado
 * em {@link CashInBilletCheckoutViewModel#getDownloadResult()}.
 *
 * @see CashInBilletCheckoutViewModel#downloadPdf()
 */
public final class DownloadPdfCallback extends ResultObserver<DownloadResponse> {
    final CashInBilletCheckoutViewModel viewModel;

    /**
     * setValue must run on the main thread, so the use case is expected to deliver results there.
     */
    @Override public void onSuccess(DownloadResponse response) {
        viewModel.getDownloadResult().setValue(Resource.Factory.success(response));
    }

    @Override public void onFailure(Throwable throwable) {
        viewModel.getDownloadResult().setValue(Resource.Factory.error(throwable));
    }

    @Override public void onNetworkFailure() {
        viewModel.getDownloadResult().setValue(Resource.Factory.netError());
    }

    DownloadPdfCallback(CashInBilletCheckoutViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
