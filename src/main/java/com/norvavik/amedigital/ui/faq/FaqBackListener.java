/*
 * On a tap, hands navigation to the owning FaqListActivity's goBack instead of finishing the
 * activity directly.
 */
package com.norvavik.amedigital.ui.faq;

import android.view.View;

final class FaqBackListener implements View.OnClickListener {
    final FaqListActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.goBack();
    }

    FaqBackListener(FaqListActivity activity) {
        this.activity = activity;
    }
}
