/*
 * Shows an error alert with the response's message whenever a non-null, unsuccessful response
 * status is emitted.
 */
package com.norvavik.amedigital.ui.pay;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.ResponseStatus;

final class ResponseStatusObserver implements Observer<ResponseStatus> {
    final PayActivity activity;

    @Override
    public final void onChanged(ResponseStatus responseStatus) {
        // Null and successful statuses are ignored.
        if (responseStatus == null || responseStatus.getSuccess()) {
            return;
        }
        // Title and button label come from string resources, while the message is taken from the
        // status as is.
        activity.getAlertDialog().showAlert(activity, activity.getString(R.string.generic_title_message_error), responseStatus.getMessage(), activity.getString(R.string.ok_label), PayActivity.getAlertClickListener(activity), false);
    }

    ResponseStatusObserver(PayActivity $receiver) {
        this.activity = $receiver;
    }
}
