package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.NicknameSeller;
import com.norvavik.amedigital.model.QrCodeWithValueRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.OnlyAmountRequest;
import com.norvavik.amedigital.model.response.RefundResponse;
import com.norvavik.amedigital.model.response.ShareLinkResponse;

import l.T;

/**
 * getQrCode returns g.b.p<T>, while the other reads return named model types.
 */
public interface QrCodeApi {

    g.b.b_2 setSellerNickname(NicknameSeller request);

    g.b.p<Transaction> getQrCodeTransaction();

    g.b.p<Transaction> createQrCodeWithValue(QrCodeWithValueRequest request);

    g.b.p<T> getQrCode(String id);

    /**
     * A refund amount goes in an OnlyAmountRequest, the same request type used by the transfer
     * payment calls.
     */
    g.b.p<RefundResponse> refundQrCode(
        String id,
        OnlyAmountRequest request
    );

    g.b.p<ShareLinkResponse> getShareLink(String id);
}
