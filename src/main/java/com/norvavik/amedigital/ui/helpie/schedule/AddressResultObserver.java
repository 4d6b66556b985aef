package com.norvavik.amedigital.ui.helpie.schedule;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * Routes each state of the address load to the form.
 */
final class AddressResultObserver<T> implements Observer<Resource<Address>> {


    AddressResultObserver(HelpieSkillFormFragment helpieSkillFormFragment) {
        this.fragment = helpieSkillFormFragment;
    }

    @Override
    public final void onChanged(Resource<Address> resource) {
        Resource.Status status = resource.getStatus();
        switch (status) {
            case SUCCESS:
                // The data is null when no address is marked main, as AddressListCallback shows.
                HelpieSkillFormFragment.setAddressOf(fragment, resource.getData());
                break;
            case ERROR:
                HelpieSkillFormFragment.showErrorMessageOf(fragment, resource.getMessage());
                break;
            case LOADING:
                HelpieSkillFormFragment.showLoadingOf(fragment);
                break;
        }
    }

    private final HelpieSkillFormFragment fragment;
}
