/*
 * Observer of search validation results. A valid result sends the found customer and the last
 * search input back to the caller and closes the screen. An invalid result shows an error alert
 * that carries the result's message.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.ValidationField;

import kotlin.jvm.internal.Intrinsics;

final class ValidationResultObserver implements Observer<ValidationField> {
    final SelectContactActivity activity;

    ValidationResultObserver(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ValidationField it) {
        // A null value throws NullPointerException through the Kotlin intrinsic.
        if (it == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (it.getValid()) {
            Intent intent = new Intent();
            // customer is read at this moment, so it must already hold the user; the cast needs
            // the value to be Parcelable or null.
            intent.putExtra("KEY_EXTRA_CUSTOMER_TO_TRANSFER", (Parcelable) SelectContactActivity.getViewModelOf(this.activity).getCustomer().getValue());
            intent.putExtra("KEY_EXTRA_CUSTOMER_TO_TRANSFER_NUMBER_SEARCH", SelectContactActivity.getLastInput(this.activity));
            // -1 is Activity.RESULT_OK, and finish comes after setResult so that the caller
            // receives the intent.
            this.activity.setResult(-1, intent);
            this.activity.finish();
        } else {
            // On failure the screen stays open, and the alert's button uses the activity's OK
            // listener.
            CustomAlertDialog alertDialog = this.activity.getMessageAlert();
            Activity selectContactActivity = this.activity;
            alertDialog.showAlert(selectContactActivity, selectContactActivity.getString(R.string.generic_title_message_error), it.getMessage(), this.activity.getString(R.string.ok_label), SelectContactActivity.getOkClickListener(this.activity), true);
        }
    }
}
