/*
 * Click handler for the terms screen's back icon; it finishes the activity, returning to whatever
 * launched it.
 */
package com.norvavik.amedigital.ui.cabify.terms;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final CabifyTermsActivity activity;

    CloseClickListener(CabifyTermsActivity cabifyTermsActivity) {
        this.activity = cabifyTermsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
