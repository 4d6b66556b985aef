/*
 * Observes an address save status and, for each status, records a tracker event before handing the
 * status to the activity's shared response handling.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.analytics.AnalyticsTracker;
import com.norvavik.amedigital.analytics.ForterEvent;
import com.norvavik.amedigital.model.ResponseStatus;

final class AnalyticsStatusObserver<T> implements Observer<ResponseStatus> {
    final FormAddressActivity activity;

    AnalyticsStatusObserver(FormAddressActivity formAddressActivity) {
        this.activity = formAddressActivity;
    }

    @Override
    public final void onChanged(ResponseStatus responseStatus) {
        // The event is sent for both success and failure statuses, because nothing here checks the
        // status before tracking.
        AnalyticsTracker.instance.trackForterEvent(com.forter.mobile.fortersdk.models.TrackType.OTHER, ForterEvent.ADD_BILLING_ADDRESS);
        FormAddressActivity.onResponseStatus(this.activity, responseStatus);
    }
}
