/*
 * Sends the card at a fixed pager position to the adapter's card-click callback when the item view
 * is clicked.
 */
package com.norvavik.amedigital.ui.main.cards;

import android.view.View;

final class CardItemClickListener implements View.OnClickListener {
    final CreditCardPagerAdapter adapter;
    final int position;

    @Override
    public final void onClick(View view) {
        // The card is looked up when the click happens, not when the listener is built, so the
        // list in the adapter at that moment decides which card is passed.
        adapter.getOnCardClick().invoke(adapter.getCreditCards().get(position));
    }

    CardItemClickListener(CreditCardPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
