/*
 * Submit tap on the phone credits form: it clears the input cell's error first, so
 * validateAndSubmit starts from a clean field and can set a new error.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.view.View;

final class ClearErrorClickListener implements View.OnClickListener {
    final PhoneCreditsFragment fragment;

    ClearErrorClickListener(PhoneCreditsFragment phoneCreditsFragment) {
        this.fragment = phoneCreditsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getInputCell().setError(null);
        this.fragment.validateAndSubmit();
    }
}
