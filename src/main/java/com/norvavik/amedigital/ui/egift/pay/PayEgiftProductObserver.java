/*
 * Routes product load states to the activity. LOADING shows loading, ERROR shows an error with
 * retry, and SUCCESS hands the product to applyProductOf.
 */
package com.norvavik.amedigital.ui.egift.pay;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.EgiftProduct;
import com.norvavik.amedigital.ui.utils.Resource;

final class PayEgiftProductObserver<T> implements Observer<Resource<EgiftProduct>> {
    final PayEgiftActivity activity;

    @Override
    public final void onChanged(Resource<EgiftProduct> resource) {
        // There is no null check here: a null resource, or a null status given to the switch,
        // throws a NullPointerException.
        switch (resource.getStatus()) {
                case LOADING:
                    PayEgiftActivity.showLoadingOf(this.activity);
                    break;
                case ERROR:
                    PayEgiftActivity.showErrorWithRetryOf(this.activity, resource.getMessage());
                    break;
                case SUCCESS:
                    // The data is passed on as it is, and it may be null.
                    PayEgiftActivity.applyProductOf(this.activity, resource.getData());
                    break;
                default:
                    break;
             }

    }

    PayEgiftProductObserver(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
