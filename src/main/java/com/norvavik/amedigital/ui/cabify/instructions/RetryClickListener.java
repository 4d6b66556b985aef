/*
 * Handles the error dialog's retry button: it restarts the load, which publishes LOADING again,
 * then dismisses the dialog.
 */
package com.norvavik.amedigital.ui.cabify.instructions;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final CabifyInstructionsActivity activity;

    @Override
    public final void onClick(View view) {
        CabifyInstructionsActivity.viewModelOf(this.activity).loadInstructions();
        this.activity.getViewDialog().dismissDialog();
    }



    RetryClickListener(CabifyInstructionsActivity activity) {
        this.activity = activity;
    }
}
