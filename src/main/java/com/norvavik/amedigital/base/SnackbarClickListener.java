/*
 * Click handler that dismisses the owning BaseActivity's TSnackbar. It looks the snackbar up at
 * click time, and a null snackbar makes the click do nothing.
 */
package com.norvavik.amedigital.base;

import android.view.View;

import com.androidadvance.topsnackbar.TSnackbar;

final class SnackbarClickListener implements View.OnClickListener {
    final BaseActivity owner;

    @Override
    public final void onClick(View it) {
        TSnackbar snackbar = BaseActivity.getSnackbar(this.owner);
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    SnackbarClickListener(BaseActivity activity) {
        this.owner = activity;
    }
}
