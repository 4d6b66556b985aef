/*
 * Sets the view model factory on a BaseFragment. The static helper writes the public
 * viewModelFactory field directly, so the field must stay public for it to work.
 */
package com.norvavik.amedigital.base;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {

    /**
     * Injects the view model factory field.
     */
    public static void injectViewModelFactory(BaseFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(BaseFragment instance) {
    }

}
