/*
 * Declares stored credit card calls: listing, adding, updating and deleting.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.CreditCard;

import java.util.List;

public interface CreditCardApi {

    io.reactivex.Single<List<CreditCard>> listCreditCards();

    /**
     * addCreditCard and updateCreditCard take and emit the same CreditCard type.
     */
    io.reactivex.Single<CreditCard> addCreditCard(CreditCard request);

    io.reactivex.Single<CreditCard> updateCreditCard(CreditCard request);

    /**
     * Deletion takes only an id String and reports just completion or error.
     */
    io.reactivex.Completable delete(String id);
}
