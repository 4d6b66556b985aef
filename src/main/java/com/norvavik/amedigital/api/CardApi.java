package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.AmountValue;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.vba.VbaMethodData;

/**
 * Card operations: deleting and recharging return g.b.b_2, which carries no typed body; adding and
 * the VBA lookup return typed results.
 */
public interface CardApi {

    g.b.b_2 deleteCard(String id);

    /**
     * The card id is a String, separate from the AmountValue body, so the amount never carries the
     * id.
     */
    g.b.b_2 rechargeCard(
        String id,
        AmountValue request
    );

    g.b.p<CreditCard> addCard(CreditCard request);

    g.b.p<VbaMethodData> getVbaMethod(String id);
}
