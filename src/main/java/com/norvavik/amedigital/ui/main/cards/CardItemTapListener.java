/*
 * Sends the card at the stored position to the adapter's card-click callback when the view is
 * tapped.
 */
package com.norvavik.amedigital.ui.main.cards;

import android.view.View;

final class CardItemTapListener implements View.OnClickListener {
    final CreditCardPagerAdapter adapter;
    final int position;

    @Override
    public final void onClick(View view) {
        // The position is fixed when the listener is built; the list is read at click time.
        adapter.getOnCardClick().invoke(adapter.getCreditCards().get(position));
    }

    CardItemTapListener(CreditCardPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
