/*
 * Click listener that keeps the activity and, on click, calls its static goBack, which runs the
 * activity's back handling.
 */
package com.norvavik.amedigital.ui.verifiedbyame;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final VerifiedByAmeActivity activity;

    @Override
    public final void onClick(View v) {
        VerifiedByAmeActivity.goBack(this.activity);
    }

    BackClickListener(VerifiedByAmeActivity activity) {
        this.activity = activity;
    }
}
