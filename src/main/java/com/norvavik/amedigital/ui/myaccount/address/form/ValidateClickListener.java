/*
 * Starts form validation when the save control is clicked; the validator's callbacks then decide
 * what happens next.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import android.view.View;

final class ValidateClickListener implements View.OnClickListener {
    final FormAddressActivity activity;

    @Override
    public final void onClick(View view) {
        FormAddressActivity.getValidator(this.activity).validate();
    }

    ValidateClickListener(FormAddressActivity formAddressActivity) {
        this.activity = formAddressActivity;
    }
}
