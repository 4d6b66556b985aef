/*
 * OK button handler for the terms error dialog; giving up on the load finishes the terms activity.
 */
package com.norvavik.amedigital.ui.cabify.terms;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final CabifyTermsActivity activity;

    DismissClickListener(CabifyTermsActivity cabifyTermsActivity) {
        this.activity = cabifyTermsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
