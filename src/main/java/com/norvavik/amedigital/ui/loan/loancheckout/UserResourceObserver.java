/*
 * Shows the user's name in the receiver type text view when the user resource succeeds and passes
 * the message to showErrorAndHideLoadingOf on error. Loading is hidden on every update before the
 * status is read.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

final class UserResourceObserver<T> implements Observer<Resource<User>> {
    final LoanCheckoutActivity activity;

    UserResourceObserver(LoanCheckoutActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onChanged(Resource<User> receiver) {
        this.activity.hideLoading();
        Resource.Status status = receiver != null ? receiver.getStatus() : null;
        if (status == null) {
            return;
        }
        switch (status) {
            case SUCCESS: {
                TextView textView = (TextView) this.activity._$_findCachedViewById(ResourceIds.tvReceiverType);
                User user = receiver.getData();
                // A success without a user sets null text, which clears the view.
                textView.setText(user != null ? user.getName() : null);
                return;
            }
            case ERROR:
                LoanCheckoutActivity.showErrorAndHideLoadingOf(this.activity, receiver.getMessage());
                return;
            // LOADING and NET_ERROR land here, so this resource never shows the spinner or a
            // network error.
            default:
                return;
        }
    }
}
