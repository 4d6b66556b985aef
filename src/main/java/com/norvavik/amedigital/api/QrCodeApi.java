/*
 * Declares QR code calls: setting a seller nickname, reading or creating QR transactions, fetching
 * a code by id, refunding an amount and getting a share link.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.NicknameSeller;
import com.norvavik.amedigital.model.QrCodeWithValueRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;
import com.norvavik.amedigital.model.response.RefundResponse;
import com.norvavik.amedigital.model.response.ShareLinkResponse;

import okhttp3.ResponseBody;

/**
 * getQrCode returns io.reactivex.Single<ResponseBody>, while the other reads return named model types.
 */
public interface QrCodeApi {

    /**
     * Setting the nickname reports only completion or error.
     */
    io.reactivex.Completable setSellerNickname(NicknameSeller request);

    /**
     * Takes no arguments, unlike createQrCodeWithValue, which takes a value request.
     */
    io.reactivex.Single<Transaction> getQrCodeTransaction();

    io.reactivex.Single<Transaction> createQrCodeWithValue(QrCodeWithValueRequest request);

    io.reactivex.Single<ResponseBody> getQrCode(String id);

    /**
     * A refund takes the id and an OnlyAmountRequest and emits a RefundResponse rather than a
     * Transaction.
     */
    io.reactivex.Single<RefundResponse> refundQrCode(
        String id,
        OnlyAmountRequest request
    );

    /**
     * The link is read by the same kind of id String as getQrCode.
     */
    io.reactivex.Single<ShareLinkResponse> getShareLink(String id);
}
