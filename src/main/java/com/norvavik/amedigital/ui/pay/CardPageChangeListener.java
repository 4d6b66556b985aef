/*
 * Pager listener that reacts only to page selection: each time a card page is selected, it
 * recomputes the payment activity's transaction amount, passing false as the flag.
 */
package com.norvavik.amedigital.ui.pay;

import androidx.viewpager.widget.ViewPager;

public final class CardPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Observer whose activity field supplies the activity and its current transaction.
     */
    final CreditCardsObserver owner;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        PayActivity.updateTransactionAmount(this.owner.activity, this.owner.activity.getTransaction(), false);
    }

    CardPageChangeListener(CreditCardsObserver $receiver) {
        this.owner = $receiver;
    }
}
