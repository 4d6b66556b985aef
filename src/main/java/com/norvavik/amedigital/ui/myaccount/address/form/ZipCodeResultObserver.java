/*
 * Reacts to zip code lookup results. A null result shows an error alert, while a found address
 * fills the form fields. The activity is notified in both cases.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.ZipcodeAddress;

final class ZipCodeResultObserver<T> implements Observer<ZipcodeAddress> {
    final FormAddressActivity activity;

    ZipCodeResultObserver(FormAddressActivity formAddressActivity) {
        this.activity = formAddressActivity;
    }

    @Override
    public final void onChanged(ZipcodeAddress zipcodeAddress) {
        if (zipcodeAddress == null) {
            // The not-found message is a fixed literal here, unlike the title and button label,
            // which come from string resources.
            this.activity.getDialog().showAlert(this.activity, this.activity.getString(R.string.generic_title_message_error), "Não encontramos o CEP desejado. Por favor, verifique os dados informados e tente novamente.", this.activity.getString(R.string.ok_label), FormAddressActivity.getErrorDialogListener(this.activity), true);
        } else {
            FormAddressActivity.fillAddressFields(this.activity, zipcodeAddress);
        }
        // Runs for null results too, so the activity is notified of every lookup that finishes,
        // not only the successful ones.
        FormAddressActivity.onZipcodeAddressLoaded(this.activity, zipcodeAddress);
    }
}
