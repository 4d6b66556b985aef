/*
 * Click listener for the start-authentication button; a tap reaches startPhotoCapture through the
 * activity's static bridge and launches the selfie capture for a result.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccessvbaintro;

import android.view.View;

final class BioAccessVbaStartAuthListener implements View.OnClickListener {
    BioAccessVbaStartAuthListener(BioAccessVbaIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BioAccessVbaIntroActivity.startAuthFromButton(activity);
    }

    final BioAccessVbaIntroActivity activity;
}
