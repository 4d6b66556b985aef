/*
 * Routes address-loading states to HelpieSkillFormFragment. Success passes the main address, which
 * may be null when none is marked main. Error passes the Resource's message to showError, and
 * loading shows progress.
 */
package com.norvavik.amedigital.ui.helpie.schedule;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.ui.utils.Resource;

final class AddressResultObserver<T> implements Observer<Resource<Address>> {


    AddressResultObserver(HelpieSkillFormFragment helpieSkillFormFragment) {
        this.fragment = helpieSkillFormFragment;
    }

    @Override
    public final void onChanged(Resource<Address> resource) {
        Resource.Status status = resource.getStatus();
        switch (status) {
            case SUCCESS:
                fragment.onAddressLoaded(resource.getData());
                break;
            case ERROR:
                fragment.showError(resource.getMessage());
                break;
            case LOADING:
                fragment.showProgress();
                break;
        }
    }

    private final HelpieSkillFormFragment fragment;
}
