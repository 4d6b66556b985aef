package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.AmountValue;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.vba.VbaMethodData;

/**
 * Card operations: deleting and recharging return io.reactivex.Completable, which carries no typed body; adding and
 * the VBA lookup return typed results.
 */
public interface CardApi {

    io.reactivex.Completable deleteCard(String id);

    /**
     * The card id is a String, separate from the AmountValue body, so the amount never carries the
     * id.
     */
    io.reactivex.Completable rechargeCard(
        String id,
        AmountValue request
    );

    io.reactivex.Single<CreditCard> addCard(CreditCard request);

    io.reactivex.Single<VbaMethodData> getVbaMethod(String id);
}
