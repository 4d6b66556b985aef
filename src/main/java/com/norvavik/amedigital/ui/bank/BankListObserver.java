/*
 * Forwards each state of a bank-list Resource to RegisterBankFormFragment: loading shows progress,
 * success hands the list to setupBankSpinner, and error shows the Resource message in the
 * fragment's error dialog.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.bank.Bank;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class BankListObserver<T> implements Observer {
    final RegisterBankFormFragment fragment;

    /**
     * Raw Observer entry point: it casts whatever LiveData delivers to Resource and forwards it to
     * the typed overload, so a value of another type fails with ClassCastException.
     */
    @Override
    public void onChanged(Object o) {
        onChanged((Resource) o);
    }

    public final void onChanged(Resource<List<Bank>> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        // A null Resource or a null status is ignored and leaves the fragment unchanged; NET_ERROR
        // also falls to default and does nothing.
        if (status != null) {
            switch (status) {
                case LOADING:
                    this.fragment.showProgress();
                    return;
                case SUCCESS:
                    this.fragment.setupBankSpinner((List) resource.getData());
                    return;
                case ERROR:
                    this.fragment.showErrorDialog(resource.getMessage());
                    return;
                default:
                    return;
            }
        }
    }

    BankListObserver(RegisterBankFormFragment registerBankFormFragment) {
        this.fragment = registerBankFormFragment;
    }
}
