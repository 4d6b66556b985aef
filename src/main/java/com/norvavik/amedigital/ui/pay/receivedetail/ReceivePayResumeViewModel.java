/*
 * Holds the state of the payment receipt screen as LiveData: the QR code image, three URL outputs,
 * two error statuses and a loading flag, fed by two use cases. One share-link response is fetched
 * and then cached. Each URL load method publishes straight from the cache when it is set.
 * Otherwise it fetches through loadShareLink with a handler that stores the response and publishes
 * the wanted field. Loading goes true before each request and back to false in the result
 * callbacks.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.response.ShareLinkResponse;
import com.norvavik.amedigital.seller.GetQrCodeUseCase;
import com.norvavik.amedigital.seller.ShareLinkUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

public final class ReceivePayResumeViewModel extends ViewModel {
    private final GetQrCodeUseCase qrCodeImageUseCase;
    /**
     * Cached share-link response shared by all three URL load methods; it is written only by the
     * URL handlers, and while it is null every load call starts a new request.
     */
    private ShareLinkResponse shareLinkResponse;
    private final ShareLinkUseCase shareLinkUseCase;

    private MutableLiveData<ResponseBody> qrCodeImage;

    private MutableLiveData<String> pdfUrl;

    private MutableLiveData<ResponseStatus> qrCodeErrorStatus;

    private MutableLiveData<ResponseStatus> shareLinkErrorStatus;

    private MutableLiveData<String> shareLinkUrl;

    private MutableLiveData<String> shareUrl;

    /**
     * Set true when a request starts and false by the result callbacks. With two requests in
     * flight, the first one to finish already turns it off.
     */
    private MutableLiveData<Boolean> loading;

    /**
     * Static accessor that lets the handler classes read the cache from outside the view model.
     */
    public static final ShareLinkResponse getShareLinkResponse(ReceivePayResumeViewModel viewModel) {
        return viewModel.shareLinkResponse;
    }

    public final MutableLiveData<ResponseBody> getQrCodeImage() {
        return qrCodeImage;
    }

    public final MutableLiveData<String> getShareUrl() {
        return shareUrl;
    }

    public final MutableLiveData<String> getPdfUrl() {
        return pdfUrl;
    }

    public final MutableLiveData<String> getShareLinkUrl() {
        return shareLinkUrl;
    }

    public final MutableLiveData<ResponseStatus> getQrCodeErrorStatus() {
        return qrCodeErrorStatus;
    }

    public final MutableLiveData<ResponseStatus> getShareLinkErrorStatus() {
        return shareLinkErrorStatus;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Static setter used by the handlers to store a fetched response, including null, as the
     * cache.
     */
    public static final void setShareLinkResponse(ReceivePayResumeViewModel viewModel, ShareLinkResponse response) {
        viewModel.shareLinkResponse = response;
    }

    /**
     * With a cached response this publishes its PDF URL with no request; otherwise it starts one
     * fetch and PdfUrlHandler fills the cache and pdfUrl. The cache is not keyed by qrCodeId, so a
     * later call with a different id still gets the cached response.
     */
    public final void loadPdfUrl(String qrCodeId) {
        Intrinsics.checkParameterIsNotNull(qrCodeId, "qrCodeId");
        ShareLinkResponse cachedResponse = shareLinkResponse;
        if (cachedResponse != null) {
            MutableLiveData mutableLiveData = pdfUrl;
            mutableLiveData.setValue(cachedResponse != null ? cachedResponse.getPdfUrl() : null);
        } else {
            loadShareLink(qrCodeId, new PdfUrlHandler(this));
        }
    }

    /**
     * Same pattern as loadPdfUrl, but publishes the response's url to shareUrl; loadShareLinkUrl
     * publishes that same url to a different LiveData.
     */
    public final void loadShareUrl(String qrCodeId) {
        Intrinsics.checkParameterIsNotNull(qrCodeId, "qrCodeId");
        ShareLinkResponse cachedResponse = shareLinkResponse;
        if (cachedResponse != null) {
            MutableLiveData mutableLiveData = shareUrl;
            mutableLiveData.setValue(cachedResponse != null ? cachedResponse.getUrl() : null);
        } else {
            loadShareLink(qrCodeId, new ShareUrlHandler(this));
        }
    }

    /**
     * Differs from loadShareUrl only in the LiveData it writes, so observers of each output react
     * separately.
     */
    public final void loadShareLinkUrl(String qrCodeId) {
        Intrinsics.checkParameterIsNotNull(qrCodeId, "qrCodeId");
        ShareLinkResponse cachedResponse = shareLinkResponse;
        if (cachedResponse != null) {
            MutableLiveData mutableLiveData = shareLinkUrl;
            mutableLiveData.setValue(cachedResponse != null ? cachedResponse.getUrl() : null);
        } else {
            loadShareLink(qrCodeId, new ShareLinkUrlHandler(this));
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        shareLinkUseCase.dispose();
        qrCodeImageUseCase.dispose();
    }

    /**
     * Shared fetch path for the three URL loads. It raises loading, then wraps the caller's
     * handler in ShareLinkCallback, which lowers loading and invokes the handler only on success.
     */
    private final void loadShareLink(String qrCodeId, Function1<? super ShareLinkResponse, Unit> callback) {
        loading.setValue(true);
        shareLinkUseCase.execute(new ShareLinkCallback(this, callback), ShareLinkUseCase.Params.companion.create(qrCodeId));
    }

    /**
     * Always starts a new request, with no caching; the result reaches qrCodeImage or
     * qrCodeErrorStatus through QrCodeImageCallback.
     */
    public final void loadQrCodeImage(String qrCodeId) {
        Intrinsics.checkParameterIsNotNull(qrCodeId, "qrCodeId");
        loading.setValue(true);
        qrCodeImageUseCase.execute(new QrCodeImageCallback(this), GetQrCodeUseCase.Params.companion.create(qrCodeId));
    }

    /**
     * Every LiveData starts with no value, so observers get nothing until a load method or a
     * callback sets one.
     */
    public ReceivePayResumeViewModel(GetQrCodeUseCase generateQrCodeImageUseCase, ShareLinkUseCase generateShareLinkUseCase) {
        Intrinsics.checkParameterIsNotNull(generateQrCodeImageUseCase, "generateQrCodeImageUseCase");
        Intrinsics.checkParameterIsNotNull(generateShareLinkUseCase, "generateShareLinkUseCase");
        this.qrCodeImageUseCase = generateQrCodeImageUseCase;
        this.shareLinkUseCase = generateShareLinkUseCase;
        this.loading = new MutableLiveData();
        this.qrCodeImage = new MutableLiveData();
        this.shareLinkUrl = new MutableLiveData();
        this.shareUrl = new MutableLiveData();
        this.pdfUrl = new MutableLiveData();
        this.qrCodeErrorStatus = new MutableLiveData();
        this.shareLinkErrorStatus = new MutableLiveData();
    }
}
