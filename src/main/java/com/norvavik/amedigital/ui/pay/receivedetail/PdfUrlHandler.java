/*
 * Callback run with a fetched share-link response for the PDF option: it stores the response as
 * the view model's cached response and then publishes its PDF URL.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import com.norvavik.amedigital.model.response.ShareLinkResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PdfUrlHandler extends Lambda<Unit> implements Function1<ShareLinkResponse, Unit> {
    final ReceivePayResumeViewModel viewModel;

    @Override
    public Unit invoke(ShareLinkResponse resp) {
        onPdfUrlReceived(resp);
        return Unit.INSTANCE;
    }

    public final void onPdfUrlReceived(ShareLinkResponse resp) {
        ReceivePayResumeViewModel.setShareLinkResponse(this.viewModel, resp);
        // The cache is set first so later load calls reuse it. A null response clears the cache
        // and publishes null, so the next load call fetches again.
        this.viewModel.getPdfUrl().setValue(resp != null ? resp.getPdfUrl() : null);
    }

    PdfUrlHandler(ReceivePayResumeViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
