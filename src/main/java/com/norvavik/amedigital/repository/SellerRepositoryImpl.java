/*
 * Implements the seller QR code interface over two SellerApi instances. sellerServicePlusUrl
 * handles only share-link creation. Nickname updates, QR code creation with or without a value, QR
 * image download and refunds all go through sellerService. Most methods pass arguments straight
 * through after null checks, while the share-link call first wraps the QR code id in a
 * ShareLinkRequest.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.QrCodeApi;
import com.norvavik.amedigital.model.NicknameSeller;
import com.norvavik.amedigital.model.QrCodeWithValueRequest;
import com.norvavik.amedigital.model.ShareLinkRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;
import com.norvavik.amedigital.model.response.RefundResponse;
import com.norvavik.amedigital.model.response.ShareLinkResponse;
import com.norvavik.amedigital.repository.api.SellerApi;
import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

public final class SellerRepositoryImpl implements QrCodeApi {
    private final SellerApi sellerService;
    /**
     * Only getShareLink uses this instance; every other call goes through sellerService.
     */
    private final SellerApi sellerServicePlusUrl;

    @Override
    public Completable setSellerNickname(NicknameSeller nickname) {
        Intrinsics.checkParameterIsNotNull(nickname, "nickname");
        return this.sellerService.updateNickname(nickname);
    }

    @Override
    public Single<ShareLinkResponse> getShareLink(String qrcodeId) {
        Intrinsics.checkParameterIsNotNull(qrcodeId, "qrcodeId");
        // The service takes a request object, so the bare id is wrapped here.
        ShareLinkRequest request = new ShareLinkRequest(qrcodeId);
        return this.sellerServicePlusUrl.createPaymentLink(request);
    }

    @Override
    public Single<Transaction> createQrCodeWithValue(QrCodeWithValueRequest transaction) {
        Intrinsics.checkParameterIsNotNull(transaction, "transaction");
        return this.sellerService.createPlusPayment(transaction);
    }

    @Override
    public Single<Transaction> getQrCodeTransaction() {
        // Sends no arguments; the service call alone yields the Transaction.
        return this.sellerService.createNoValueOrder();
    }

    @Override
    public Single<ResponseBody> getQrCode(String qrcodeId) {
        Intrinsics.checkParameterIsNotNull(qrcodeId, "qrcodeId");
        // The image arrives as a raw ResponseBody, left for the caller to read.
        return this.sellerService.getQrCodeImage(qrcodeId);
    }

    @Override
    public Single<RefundResponse> refundQrCode(String transactionId, OnlyAmountRequest onlyAmountRequest) {
        Intrinsics.checkParameterIsNotNull(transactionId, "transactionId");
        Intrinsics.checkParameterIsNotNull(onlyAmountRequest, "onlyAmountRequest");
        // The refund amount travels in OnlyAmountRequest next to the transaction id.
        return this.sellerService.refundPayment(transactionId, onlyAmountRequest);
    }

    public SellerRepositoryImpl(SellerApi sellerService, SellerApi sellerServicePlusUrl) {
        Intrinsics.checkParameterIsNotNull(sellerService, "sellerService");
        Intrinsics.checkParameterIsNotNull(sellerServicePlusUrl, "sellerServicePlusUrl");
        this.sellerService = sellerService;
        this.sellerServicePlusUrl = sellerServicePlusUrl;
    }
}
