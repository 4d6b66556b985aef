/*
 * Maps each customer Resource emitted by CustomerViewModel onto HomeTransactionsFragment. LOADING
 * shows the spinner, SUCCESS hands the data to handleUser, and ERROR and NET_ERROR show the error
 * dialog.
 */
package com.norvavik.amedigital.ui.main.transactions;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

final class UserStatusObserver<T> implements Observer<Resource<User>> {
    final HomeTransactionsFragment fragment;

    UserStatusObserver(HomeTransactionsFragment transactionsFragment) {
        this.fragment = transactionsFragment;
    }

    @Override
    public final void onChanged(Resource<User> resource) {
        Resource.Status status;
        // A null resource yields a null status, so the emission is ignored and the screen is left
        // unchanged.
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        if (status != null) {
            switch (status) {
                case LOADING:
                    this.fragment.showLoading();
                    return;
                case SUCCESS:
                    // The data may be null. handleUser then shows the fixed error text instead of
                    // a menu.
                    HomeTransactionsFragment.showUser(this.fragment, resource.getData());
                    return;
                case ERROR:
                    // ERROR shows the message the resource carries.
                    HomeTransactionsFragment.showError(this.fragment, resource.getMessage());
                    return;
                case NET_ERROR:
                    // NET_ERROR ignores the resource's message and always shows this fixed text.
                    HomeTransactionsFragment.showError(this.fragment, "Não foi possível realizar essa operação");
                    return;
                // Any other status value leaves the screen as it is.
                default:
                    return;
            }
        }
    }
}
