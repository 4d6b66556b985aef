/*
 * Shows the progress of a bank-account update Resource on RegisterBankFormFragment: loading shows
 * progress, success calls showDeleteSuccess, and error passes the Resource message to the
 * fragment's error dialog.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class BankUpdateObserver<T> implements Observer<Resource<Void>> {
    final RegisterBankFormFragment fragment;

    @Override
    public final void onChanged(Resource<Void> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        // A null Resource or status is dropped, and any status other than the three handled, such
        // as NET_ERROR, reaches default and changes nothing.
        if (status != null) {
            switch (status) {
                case LOADING:
                    this.fragment.showProgress();
                    return;
                case SUCCESS:
                    this.fragment.showDeleteSuccess();
                    return;
                case ERROR:
                    this.fragment.showErrorDialog(resource.getMessage());
                    return;
                default:
                    return;
            }
        }
    }

    BankUpdateObserver(RegisterBankFormFragment registerBankFormFragment) {
        this.fragment = registerBankFormFragment;
    }
}
