/*
 * Holds the LiveData state for a QR code screen. Each load method first posts a loading Resource
 * to its LiveData, then starts a use case with a callback object built around this view model.
 * Copy, share and PDF requests reuse a cached ShareLinkResponse when one is set; otherwise they
 * fetch one through requestShareLink with a handler for that action. onCleared disposes all four
 * use cases.
 */
package com.norvavik.amedigital.ui.qrcode;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.seller.FetchSellerDataUseCase;
import com.norvavik.amedigital.seller.GetQrCodeUseCase;
import com.norvavik.amedigital.seller.ShareLinkUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetSpecialTaxRules;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.response.ShareLinkResponse;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;

public final class QrCodeViewModel extends ViewModel {
    private final GetSpecialTaxRules purchaseRulesUseCase;
    private final FetchSellerDataUseCase createQrCodeOrderWithNoValueUseCase;
    private final ShareLinkUseCase generateShareLinkUseCase;
    private final GetQrCodeUseCase generateQrCodeImageUseCase;
    private MutableLiveData<Resource<TransactionRule>> purchaseRulesResult;
    private MutableLiveData<Resource<Transaction>> qrCodeOrderResult;
    private MutableLiveData<Resource<ResponseBody>> qrCodeImageResult;
    private MutableLiveData<String> shareLinkUrl;
    private MutableLiveData<String> copyLinkUrl;
    private MutableLiveData<String> pdfUrl;
    private MutableLiveData<ResponseStatus> responseStatus;
    /**
     * Cached share-link result. While it is null, copyLink, shareLink and loadPdfUrl each fetch a
     * new one. Outside code reaches it only through the static getter and setter at the end of the
     * class.
     */
    private ShareLinkResponse shareLinkResponse;

    /**
     * Each LiveData starts with no value, so observers get nothing until a load method or a
     * callback sets one.
     */
    public QrCodeViewModel(GetSpecialTaxRules getPurchaseRulesUseCase, ShareLinkUseCase generateShareLinkUseCase, GetQrCodeUseCase generateQrCodeImageUseCase, FetchSellerDataUseCase createQrCodeOrderWithNoValueUseCase) {
        super();
        this.purchaseRulesUseCase = getPurchaseRulesUseCase;
        this.generateShareLinkUseCase = generateShareLinkUseCase;
        this.generateQrCodeImageUseCase = generateQrCodeImageUseCase;
        this.createQrCodeOrderWithNoValueUseCase = createQrCodeOrderWithNoValueUseCase;
        this.purchaseRulesResult = new MutableLiveData();
        this.qrCodeOrderResult = new MutableLiveData();
        this.qrCodeImageResult = new MutableLiveData();
        this.shareLinkUrl = new MutableLiveData();
        this.copyLinkUrl = new MutableLiveData();
        this.pdfUrl = new MutableLiveData();
        this.responseStatus = new MutableLiveData();
    }

    public final MutableLiveData<Resource<TransactionRule>> getPurchaseRulesResult() {
        return this.purchaseRulesResult;
    }

    /**
     * Loading is posted before execute, so an observer sees the loading state before any result
     * the callback sets.
     */
    public final void loadPurchaseRules() {
        this.purchaseRulesResult.setValue(Resource.Companion.loading());
        // mask 2 leaves the params argument at its default value
        UseCaseExecutor.execute(this.purchaseRulesUseCase, new TransactionRulesRequestCallback(this), null, 2, null);
    }

    public final MutableLiveData<Resource<Transaction>> getQrCodeOrderResult() {
        return this.qrCodeOrderResult;
    }

    /**
     * Follows the same pattern as loadPurchaseRules, but runs the seller data use case with
     * TransactionRequestCallback, and the result type is Transaction.
     */
    public final void createQrCodeOrder() {
        this.qrCodeOrderResult.setValue(Resource.Companion.loading());
        // mask 2 leaves the params argument at its default value
        UseCaseExecutor.execute(this.createQrCodeOrderWithNoValueUseCase, new TransactionRequestCallback(this), null, 2, null);
    }

    public final MutableLiveData<Resource<ResponseBody>> getQrCodeImageResult() {
        return this.qrCodeImageResult;
    }

    /**
     * Unlike the two loaders above, this calls execute on the use case directly, passing params
     * built from qrCodeId.
     */
    public final void generateQrCodeImage(String qrCodeId) {
        this.qrCodeImageResult.setValue(Resource.Companion.loading());
        this.generateQrCodeImageUseCase.execute(new GenericRequestCallback(this), GetQrCodeUseCase.Params.companion.create(qrCodeId));
    }

    public final MutableLiveData<String> getShareLinkUrl() {
        return this.shareLinkUrl;
    }

    public final MutableLiveData<String> getCopyLinkUrl() {
        return this.copyLinkUrl;
    }

    public final MutableLiveData<String> getPdfUrl() {
        return this.pdfUrl;
    }

    public final MutableLiveData<ResponseStatus> getResponseStatus() {
        return this.responseStatus;
    }

    /**
     * With a cached response, copyLinkUrl is set at once to its URL. Otherwise a share link is
     * requested for qrCodeId, and ShareLinkUrlHandler is passed along for the response. Once
     * shareLinkResponse has been set, later calls make no request.
     */
    public final void copyLink(String qrCodeId) {
        ShareLinkResponse response = this.shareLinkResponse;
        if (response != null) {
            MutableLiveData target = this.copyLinkUrl;
            ShareLinkResponse current = this.shareLinkResponse;
            String url;
            if (current != null) {
                url = current.getUrl();
            } else {
                url = null;
            }

            target.setValue(url);
        } else {
            this.requestShareLink(qrCodeId, new ShareLinkUrlHandler(this));
        }
    }

    /**
     * Takes the same path as copyLink, but sets shareLinkUrl and uses ShareLinkAltUrlHandler on a
     * cache miss. Both methods read getUrl from the cached response.
     */
    public final void shareLink(String qrCodeId) {
        ShareLinkResponse response = this.shareLinkResponse;
        if (response != null) {
            MutableLiveData target = this.shareLinkUrl;
            ShareLinkResponse current = this.shareLinkResponse;
            String url;
            if (current != null) {
                url = current.getUrl();
            } else {
                url = null;
            }

            target.setValue(url);
        } else {
            this.requestShareLink(qrCodeId, new ShareLinkAltUrlHandler(this));
        }
    }

    /**
     * Differs from the two link methods by reading getPdfUrl from the cached response. On a miss,
     * PdfUrlHandler is passed on instead.
     */
    public final void loadPdfUrl(String qrCodeId) {
        ShareLinkResponse response = this.shareLinkResponse;
        if (response != null) {
            MutableLiveData target = this.pdfUrl;
            ShareLinkResponse current = this.shareLinkResponse;
            String url;
            if (current != null) {
                url = current.getPdfUrl();
            } else {
                url = null;
            }

            target.setValue(url);
        } else {
            this.requestShareLink(qrCodeId, new PdfUrlHandler(this));
        }
    }

    /**
     * Marks qrCodeImageResult as loading and runs the share-link use case. onLinkReady is wrapped
     * in ShareLinkRequestCallback along with this view model, so each caller chooses what happens
     * with the response.
     */
    private final void requestShareLink(String qrCodeId, Function1<? super ShareLinkResponse, Unit> onLinkReady) {
        this.qrCodeImageResult.setValue(Resource.Companion.loading());
        this.generateShareLinkUseCase.execute(new ShareLinkRequestCallback(this, onLinkReady), ShareLinkUseCase.Params.companion.create(qrCodeId));
    }

    /**
     * Disposes each of the four use cases after the superclass call when the ViewModel is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        this.createQrCodeOrderWithNoValueUseCase.dispose();
        this.purchaseRulesUseCase.dispose();
        this.generateShareLinkUseCase.dispose();
        this.generateQrCodeImageUseCase.dispose();
    }

    /**
     * A static accessor that takes the view model as a parameter, so code outside the class can
     * read the private cached response.
     */
    public static final ShareLinkResponse getShareLinkResponse(QrCodeViewModel viewModel) {
        return viewModel.shareLinkResponse;
    }

    /**
     * The static counterpart replaces the cached response. Setting it to null makes the next copy,
     * share or PDF request fetch again.
     */
    public static final void setShareLinkResponse(QrCodeViewModel viewModel, ShareLinkResponse response) {
        viewModel.shareLinkResponse = response;
    }
}
