/*
 * Turns each balance state posted by the view model into a change of the balance label on the
 * activity, going through its static bridge methods because those targets are private.
 */
package com.norvavik.amedigital.ui.helpie;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class BalanceObserver implements Observer<Resource<Long>> {

    private final HelpieActivity activity;

    BalanceObserver(HelpieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Resource<Long> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                HelpieActivity.accessShowBalanceLoading(activity);
                break;
            case SUCCESS:
                HelpieActivity.accessUpdateBalanceText(activity, resource.getData());
                break;
            // A network failure asks for the total balance again, which first posts LOADING; any
            // other status leaves the label as it is.
            case NET_ERROR:
                HelpieActivity.accessRefreshBalances(activity);
                break;
            default:
                //NOOP
                break;
        }
    }

}
