/*
 * Maps recharge values states onto the values fragment: LOADING calls showLoading, SUCCESS shows
 * the offered values, and ERROR shows the resource message.
 */
package com.norvavik.amedigital.ui.phonecredits;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.response.RechargeValue;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class RechargeValuesObserver<T> implements Observer {
    final PhoneCreditsValuesFragment owner;

    RechargeValuesObserver(PhoneCreditsValuesFragment phoneCreditsValuesFragment) {
        this.owner = phoneCreditsValuesFragment;
    }

    public final void onRechargeValuesChanged(Resource<List<RechargeValue>> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        if (status != null) {
            // There is no default branch: a null resource, NET_ERROR or any other status changes
            // nothing.
            switch (status) {
                case LOADING:
                    this.owner.showLoading();
                    return;
                case SUCCESS:
                    this.owner.showRechargeValues(resource.getData());
                    return;
                case ERROR:
                    this.owner.showErrorMessage(resource.getMessage());
                    return;
            }
        }
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        // The raw Observer hands over an Object; a value that is not a Resource throws
        // ClassCastException.
        onRechargeValuesChanged((Resource) o);
    }
}
