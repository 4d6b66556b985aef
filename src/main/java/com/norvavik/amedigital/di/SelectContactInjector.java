/*
 * AndroidInjector for SelectContactActivity; its nested Factory creates an injector bound to that
 * activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.mycontacts.select.SelectContactActivity;
import dagger.android.AndroidInjector;

public interface SelectContactInjector extends AndroidInjector<SelectContactActivity> {

    interface Factory extends AndroidInjector.Factory<SelectContactActivity> {
    }
}
