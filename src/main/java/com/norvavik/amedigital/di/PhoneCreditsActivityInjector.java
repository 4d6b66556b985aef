/*
 * Injects a PhoneCreditsActivity's dependencies; the nested Builder creates one injector from each
 * activity instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.phonecredits.PhoneCreditsActivity;
import dagger.android.AndroidInjector;

public interface PhoneCreditsActivityInjector extends AndroidInjector<PhoneCreditsActivity> {
    interface Builder extends AndroidInjector.Factory<PhoneCreditsActivity> {
    }
}
