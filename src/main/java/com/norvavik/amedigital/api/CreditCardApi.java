package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.CreditCard;

import java.util.List;

/**
 * Credit card operations; the removal method is named plainly delete.
 */
public interface CreditCardApi {

    g.b.p<List<CreditCard>> listCreditCards();

    g.b.p<CreditCard> addCreditCard(CreditCard request);

    g.b.p<CreditCard> updateCreditCard(CreditCard request);

    g.b.b_2 delete(String id);
}
