/*
 * Closes the terms screen when its back image is tapped by finishing the activity passed in at
 * construction.
 */
package com.norvavik.amedigital.ui.egift.terms;

import android.view.View;

final class EgiftTermsBackListener implements View.OnClickListener {
    final EgiftTermsActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    EgiftTermsBackListener(EgiftTermsActivity activity) {
        this.activity = activity;
    }
}
