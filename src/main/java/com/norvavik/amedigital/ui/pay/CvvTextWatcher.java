/*
 * Function called with a card's new CVV text; it writes the text into the card at a fixed index in
 * the pager adapter's list.
 */
package com.norvavik.amedigital.ui.pay;

import com.norvavik.amedigital.model.CreditCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class CvvTextWatcher extends Lambda<Unit> implements Function1<String, Unit> {
    final CreditCardPagerAdapter parent;

    /**
     * Position of the card in parent.getCards(). It must still be a valid index when text arrives,
     * or List.get throws.
     */
    final int index;

    @Override
    public Unit invoke(String o) {
        setCvv2(o);
        return Unit.INSTANCE;
    }

    public final void setCvv2(String string) {
        // A null text is rejected with an exception before any card is touched.
        Intrinsics.checkParameterIsNotNull(string, "it");
        List<CreditCard> cards = this.parent.getCards();
        if (cards != null) {
            ((CreditCard) cards.get(this.index)).setCvv(string);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    CvvTextWatcher(CreditCardPagerAdapter creditCardPagerAdapter, int i) {
        super(1);
        this.parent = creditCardPagerAdapter;
        this.index = i;
    }
}
