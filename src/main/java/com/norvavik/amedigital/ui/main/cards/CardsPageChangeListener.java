/*
 * Reports the credit card on the currently shown pager page to the wallet fragment. It reads the
 * card list from the fragment's adapter and the index from the vpCards pager, and calls
 * onCreditCardSelected only when a card is found.
 */
package com.norvavik.amedigital.ui.main.cards;

import androidx.viewpager.widget.ViewPager;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.CreditCard;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CardsPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeWalletFragment fragment;

    CardsPageChangeListener(HomeWalletFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scroll state and offset callbacks are left empty; only a page selection leads to any action.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Selects the card shown on the current page.
    @Override
    public void onPageSelected(int position) {
        CreditCard creditCard;
        CreditCardPagerAdapter cardsAdapter = this.fragment.getCardsAdapter();
        List<CreditCard> list;
        // With no adapter yet, or an adapter whose card list is null, no card is chosen and the
        // fragment is not called.
        if (cardsAdapter == null || (list = cardsAdapter.getCreditCards()) == null) {
            creditCard = null;
        } else {
            ViewPager viewPager = (ViewPager) this.fragment.findCachedViewById(ResourceIds.vpCards);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "vpCards");
            // The index comes from the pager's current item, not from the position argument. For
            // example, if the pager shows item 2, the third card in the list is chosen.
            creditCard = list.get(viewPager.getCurrentItem());
        }
        if (creditCard != null) {
            this.fragment.onCreditCardSelected(creditCard);
        }
    }
}
