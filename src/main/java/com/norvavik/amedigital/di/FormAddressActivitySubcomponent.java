/*
 * Declares an AndroidInjector for FormAddressActivity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.myaccount.address.form.FormAddressActivity;
import dagger.android.AndroidInjector;

public interface FormAddressActivitySubcomponent extends AndroidInjector<FormAddressActivity> {
    interface Builder extends AndroidInjector.Factory<FormAddressActivity> {
    }
}
