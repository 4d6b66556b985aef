/*
 * Closes the instructions screen when the back icon is clicked, by finishing the activity that
 * owns the listener.
 */
package com.norvavik.amedigital.ui.cabify.instructions;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {
    final CabifyInstructionsActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }


    BackButtonListener(CabifyInstructionsActivity activity) {
        this.activity = activity;
    }
}
