/*
 * Touch hook that lets touches reach the scrolling container again once the card pager's CVV field
 * has blocked them. On each touch it clears the disallow-intercept flag on that field's parent.
 */
package com.norvavik.amedigital.ui.cashin;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import com.norvavik.amedigital.ui.pay.transfer.CreditCardPagerAdapter;

final class ScrollTouchListener implements View.OnTouchListener {

    ScrollTouchListener(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        CreditCardPagerAdapter cardsAdapter = this.activity.getCardsAdapter();
        // The adapter, the field and its parent may each be null; any null skips the call.
        if (cardsAdapter != null) {
            EditText cvvInput = cardsAdapter.getEtCVV();
            if (cvvInput != null) {
                ViewParent parent = cvvInput.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        // Returning false leaves the event unconsumed, so normal touch handling continues.
        return false;
    }

}
