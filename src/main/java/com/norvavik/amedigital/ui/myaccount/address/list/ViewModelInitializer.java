/*
 * Creates the activity's AddressListViewModel the first time the lazy property is read, using
 * ViewModelProviders with the factory from BaseActivity. The provider keeps one instance per
 * activity, so later lookups, including after a configuration change, return the same view model.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelInitializer
extends Lambda<AddressListViewModel>
implements Function0<AddressListViewModel> {
    final ListAddressActivity activity;
    ViewModelInitializer(ListAddressActivity listAddressActivity) {
        // Arity 0 marks this function as taking no arguments, matching Function0.
        super(0);
        this.activity = listAddressActivity;
    }

    @Override
    public final AddressListViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(AddressListViewModel.class);
    }
}
