/*
 * Click listener set on back press when the status is not APPROVED or is missing; a tap finishes
 * with 2334 and posts GoHomeEvent.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesssuccess;

import android.view.View;

final class VbaBackGoHomeListener implements View.OnClickListener {
    VbaBackGoHomeListener(BioAccessSuccessVbaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finishAndGoHome();
    }

    final BioAccessSuccessVbaActivity activity;
}
