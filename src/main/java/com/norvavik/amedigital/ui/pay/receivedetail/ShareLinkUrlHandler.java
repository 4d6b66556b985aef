/*
 * Callback run with a fetched share-link response: it stores the response as the view model's
 * cache and then publishes its url to shareLinkUrl.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.model.response.ShareLinkResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShareLinkUrlHandler extends Lambda<Unit> implements Function1<ShareLinkResponse, Unit> {
    final ReceivePayResumeViewModel viewModel;

    @Override
    public Unit invoke(ShareLinkResponse resp) {
        onShareLinkUrlReceived(resp);
        return Unit.INSTANCE;
    }

    public final void onShareLinkUrlReceived(ShareLinkResponse resp) {
        ReceivePayResumeViewModel.setShareLinkResponse(this.viewModel, resp);
        MutableLiveData<String> shareLinkUrl = this.viewModel.getShareLinkUrl();
        // The url is read back from the cache that was just stored, so it equals the url of resp.
        // A null response clears the cache and publishes null, and the next load call fetches
        // again.
        ShareLinkResponse shareLinkResponse = ReceivePayResumeViewModel.getShareLinkResponse(this.viewModel);
        shareLinkUrl.setValue(shareLinkResponse != null ? shareLinkResponse.getUrl() : null);
    }

    ShareLinkUrlHandler(ReceivePayResumeViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
