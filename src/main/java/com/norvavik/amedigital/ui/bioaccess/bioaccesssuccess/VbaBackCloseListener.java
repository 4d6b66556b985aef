/*
 * Click listener set on back press for an APPROVED status; a tap finishes the VBA success screen
 * with result 2334 through finishFromButton.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesssuccess;

import android.view.View;

final class VbaBackCloseListener implements View.OnClickListener {
    VbaBackCloseListener(BioAccessSuccessVbaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BioAccessSuccessVbaActivity.finishFromButton(activity);
    }

    final BioAccessSuccessVbaActivity activity;
}
