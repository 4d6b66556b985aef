/*
 * Click listener for the success button; a tap closes its activity with the success result through
 * the static closeFromButton bridge.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesssuccess;

import android.view.View;

final class BioAccessSuccessCloseListener implements View.OnClickListener {
    BioAccessSuccessCloseListener(BioAccessSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BioAccessSuccessActivity.closeFromButton(activity);
    }

    final BioAccessSuccessActivity activity;
}
