/*
 * Kotlin Function1 that takes a ShareLinkResponse, saves it on the view model and then publishes
 * the response's URL to the view model's shareLinkUrl LiveData.
 */
package com.norvavik.amedigital.ui.qrcode;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.model.response.ShareLinkResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShareLinkAltUrlHandler extends Lambda implements Function1 {
    final QrCodeViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        updateAltUrl((ShareLinkResponse) obj);
        // A Kotlin Function1 for a Unit-returning lambda must return Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    ShareLinkAltUrlHandler(QrCodeViewModel qrCodeViewModel) {
        super(1);
        this.viewModel = qrCodeViewModel;
    }

    public final void updateAltUrl(ShareLinkResponse shareLinkResponse) {
        QrCodeViewModel.setShareLinkResponse(this.viewModel, shareLinkResponse);
        MutableLiveData<String> shareLinkUrl = this.viewModel.getShareLinkUrl();
        // The URL is read back through the view model's getter after the setter call, not from the
        // argument, and a null stored response publishes null.
        ShareLinkResponse shareLinkResponse2 = QrCodeViewModel.getShareLinkResponse(this.viewModel);
        shareLinkUrl.setValue(shareLinkResponse2 != null ? shareLinkResponse2.getUrl() : null);
    }
}
