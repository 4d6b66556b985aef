/*
 * Kotlin Function1 that takes a ShareLinkResponse, saves it on the view model and then publishes
 * the response's URL to the view model's copyLinkUrl LiveData.
 */
package com.norvavik.amedigital.ui.qrcode;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.model.response.ShareLinkResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShareLinkUrlHandler extends Lambda implements Function1 {
    final QrCodeViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        updateUrl((ShareLinkResponse) obj);
        // A Kotlin Function1 for a Unit-returning lambda must return Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    ShareLinkUrlHandler(QrCodeViewModel qrCodeViewModel) {
        super(1);
        this.viewModel = qrCodeViewModel;
    }

    public final void updateUrl(ShareLinkResponse shareLinkResponse) {
        QrCodeViewModel.setShareLinkResponse(this.viewModel, shareLinkResponse);
        MutableLiveData<String> copyLinkUrl = this.viewModel.getCopyLinkUrl();
        // The URL is read back through the view model's getter after the setter call, not from the
        // argument, and a null stored response publishes null.
        ShareLinkResponse shareLinkResponse2 = QrCodeViewModel.getShareLinkResponse(this.viewModel);
        copyLinkUrl.setValue(shareLinkResponse2 != null ? shareLinkResponse2.getUrl() : null);
    }
}
