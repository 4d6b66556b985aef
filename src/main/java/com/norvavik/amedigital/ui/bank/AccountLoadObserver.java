/*
 * A LiveData observer that turns each Resource<BankAccount> update into at most one call on
 * RegisterBankFormFragment, chosen by the resource's status.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * Handles the bank-account load. LOADING shows the loading state, SUCCESS passes the account to
 * the fragment, and ERROR shows the message. Null resources and other statuses, such as NET_ERROR,
 * do nothing.
 */
final class AccountLoadObserver<T> implements Observer<Resource<BankAccount>> {
    /**
     * The fragment that every call goes to, held for the observer's whole life.
     */
    final RegisterBankFormFragment fragment;

    @Override
    public final void onChanged(Resource<BankAccount> resource) {
        Resource.Status status;
        // A null resource leaves status null, so the switch is skipped. Switching on a null enum
        // would throw a NullPointerException.
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        if (status != null) {
            switch (status) {
                case LOADING:
                    this.fragment.showProgress();
                    return;
                case SUCCESS:
                    // A null data passes the cast and reaches handleAccountResult as null.
                    this.fragment.handleAccountResult((BankAccount) resource.getData());
                    return;
                case ERROR:
                    this.fragment.showErrorDialog(resource.getMessage());
                    return;
                default:
                    return;
            }
        }
    }

    AccountLoadObserver(RegisterBankFormFragment registerBankFormFragment) {
        this.fragment = registerBankFormFragment;
    }
}
