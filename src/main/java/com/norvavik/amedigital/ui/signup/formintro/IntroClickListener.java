/*
 * Click listener that starts the document check by calling submitDocument on the intro activity;
 * the clicked view is ignored.
 */
package com.norvavik.amedigital.ui.signup.formintro;

import android.view.View;

final class IntroClickListener implements View.OnClickListener {
    final SignUpIntroActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.submitDocument();
    }

    IntroClickListener(SignUpIntroActivity activity) {
        this.activity = activity;
    }
}
