/*
 * Kotlin Function1 that takes a ShareLinkResponse, stores it on the view model and then publishes
 * its PDF URL to the view model's pdfUrl LiveData.
 */
package com.norvavik.amedigital.ui.qrcode;

import com.norvavik.amedigital.model.response.ShareLinkResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PdfUrlHandler extends Lambda implements Function1 {
    final QrCodeViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        handleShareLink((ShareLinkResponse) obj);
        // A Kotlin Function1 for a Unit-returning lambda must return Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    PdfUrlHandler(QrCodeViewModel qrCodeViewModel) {
        super(1);
        this.viewModel = qrCodeViewModel;
    }

    public final void handleShareLink(ShareLinkResponse shareLinkResponse) {
        QrCodeViewModel.setShareLinkResponse(this.viewModel, shareLinkResponse);
        // A null response publishes null as the URL instead of throwing.
        this.viewModel.getPdfUrl().setValue(shareLinkResponse != null ? shareLinkResponse.getPdfUrl() : null);
    }
}
