/*
 * Callback that stores a typed CVV on the card at a fixed adapter position by changing that card
 * object inside the adapter's list.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import com.norvavik.amedigital.model.CreditCard;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CardCvvUpdater extends Lambda<Unit> implements Function1<String, Unit> {

    final CreditCardPagerAdapter adapter;
    /**
     * Captured at creation, so the card updated is whichever card sits at this index when the
     * callback later runs.
     */
    final int position;

    @Override
    public Unit invoke(String it) {
        setCardCvv(it);
        return Unit.INSTANCE;
    }

    public final void setCardCvv(String it) {
        List<CreditCard> list = adapter.getCards();
        list.get(position).setCvv(it);
    }

    CardCvvUpdater(CreditCardPagerAdapter adapter, int position) {
        super(1);
        this.adapter = adapter;
        this.position = position;
    }
}
