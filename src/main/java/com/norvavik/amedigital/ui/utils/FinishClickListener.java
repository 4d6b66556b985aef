/*
 * Finishes FaqStoresActivity when the view it is attached to is tapped.
 */
package com.norvavik.amedigital.ui.utils;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final FaqStoresActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    FinishClickListener(FaqStoresActivity activity) {
        this.activity = activity;
    }
}
