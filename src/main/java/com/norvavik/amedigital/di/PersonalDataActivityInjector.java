/*
 * Injects a PersonalDataActivity's dependencies; the nested Builder creates one injector from each
 * activity instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.myaccount.personaldata.PersonalDataActivity;
import dagger.android.AndroidInjector;

public interface PersonalDataActivityInjector extends AndroidInjector<PersonalDataActivity> {
    interface Builder extends AndroidInjector.Factory<PersonalDataActivity> {
    }
}
