/*
 * Click handler for the bank registration form that ends the hosting activity, closing the screen
 * rather than just a dialog. It keeps the fragment and resolves the activity only when clicked.
 */
package com.norvavik.amedigital.ui.bank;

import android.app.Activity;
import android.view.View;

final class ErrorCloseClickListener implements View.OnClickListener {
    final RegisterBankFormFragment fragment;

    @Override
    public final void onClick(View view) {
        // The result of g() can be null. The click then does nothing instead of throwing.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    ErrorCloseClickListener(RegisterBankFormFragment registerBankFormFragment) {
        this.fragment = registerBankFormFragment;
    }
}
