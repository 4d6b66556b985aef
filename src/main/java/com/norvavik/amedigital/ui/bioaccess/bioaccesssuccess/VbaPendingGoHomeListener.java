/*
 * Click listener bound in onCreate for any status other than APPROVED; a tap finishes with result
 * 2334, then posts a GoHomeEvent.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesssuccess;

import android.view.View;

final class VbaPendingGoHomeListener implements View.OnClickListener {
    VbaPendingGoHomeListener(BioAccessSuccessVbaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finishAndGoHome();
    }

    final BioAccessSuccessVbaActivity activity;
}
