/*
 * Click listener bound in onCreate for an APPROVED status; a tap finishes the VBA success screen
 * with result 2334 and posts no go-home event.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesssuccess;

import android.view.View;

final class VbaApprovedCloseListener implements View.OnClickListener {
    VbaApprovedCloseListener(BioAccessSuccessVbaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BioAccessSuccessVbaActivity.finishFromButton(activity);
    }

    final BioAccessSuccessVbaActivity activity;
}
