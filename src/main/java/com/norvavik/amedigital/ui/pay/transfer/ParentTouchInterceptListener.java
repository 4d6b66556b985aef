/*
 * Shared touch listener that asks the touched view's parent not to intercept touch events, so the
 * touched view keeps the gesture; returning false leaves the event to the view's own handling.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.view.MotionEvent;
import android.view.View;

final class ParentTouchInterceptListener implements View.OnTouchListener {
    public static final ParentTouchInterceptListener INSTANCE;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    ParentTouchInterceptListener() {
    }


    static {
        ParentTouchInterceptListener instance = new ParentTouchInterceptListener();
        INSTANCE = instance;
    }
}
