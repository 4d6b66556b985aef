/*
 * Closes the form by routing a click to the activity's back handling, so it behaves like the
 * system back button.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final FormAddressActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    BackClickListener(FormAddressActivity formAddressActivity) {
        this.activity = formAddressActivity;
    }
}
