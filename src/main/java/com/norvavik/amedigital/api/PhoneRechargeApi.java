/*
 * Declares phone credit calls. Carriers are listed first, and the chosen Carrier object is passed
 * with a docType to list recharge values or request a recharge. Paying takes a
 * MobileRechargeRequest and emits a Transaction.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.phonecredits.Carrier;
import com.norvavik.amedigital.model.request.MobileRechargeRequest;
import com.norvavik.amedigital.model.response.RechargeValue;
import com.norvavik.amedigital.model.response.TransactionIdResponse;

import java.util.List;

public interface PhoneRechargeApi {

    io.reactivex.Single<List<Carrier>> listCarriers();

    /**
     * Takes the Carrier object itself, not an id, plus docType as a String.
     */
    io.reactivex.Single<List<RechargeValue>> listRechargeValues(
        Carrier carrier,
        String docType
    );

    /**
     * id is a long here, unlike the String ids used elsewhere, and the result is a
     * TransactionIdResponse rather than a Transaction.
     */
    io.reactivex.Single<TransactionIdResponse> requestRecharge(
        Carrier carrier,
        String docType,
        long id
    );

    io.reactivex.Single<Transaction> payMobileRecharge(MobileRechargeRequest request);
}
