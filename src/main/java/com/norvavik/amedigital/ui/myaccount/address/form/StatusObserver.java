/*
 * Forwards each response status to the activity's shared handler, without the tracking step that
 * AnalyticsStatusObserver adds.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.ResponseStatus;

final class StatusObserver<T> implements Observer<ResponseStatus> {
    final FormAddressActivity activity;

    StatusObserver(FormAddressActivity formAddressActivity) {
        this.activity = formAddressActivity;
    }

    @Override
    public final void onChanged(ResponseStatus responseStatus) {
        FormAddressActivity.onResponseStatus(this.activity, responseStatus);
    }
}
