/*
 * Handles the error dialog's close button by finishing the instructions activity instead of
 * retrying.
 */
package com.norvavik.amedigital.ui.cabify.instructions;

import android.view.View;

final class CloseButtonListener implements View.OnClickListener {
    final CabifyInstructionsActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }


    CloseButtonListener(CabifyInstructionsActivity activity) {
        this.activity = activity;
    }
}
