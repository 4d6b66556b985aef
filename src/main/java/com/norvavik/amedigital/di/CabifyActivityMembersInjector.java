/*
 * Declares a dagger.android injector for CabifyActivity members, with a nested Factory that
 * creates it per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.cabify.CabifyActivity;
import dagger.android.AndroidInjector;

public interface CabifyActivityMembersInjector extends AndroidInjector<CabifyActivity> {

    interface Factory extends AndroidInjector.Factory<CabifyActivity> {}
}
