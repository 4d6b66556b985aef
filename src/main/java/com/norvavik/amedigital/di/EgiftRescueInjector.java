/*
 * AndroidInjector for EgiftRescueActivity; its nested Factory builds one from the activity
 * instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.egift.rescue.EgiftRescueActivity;
import dagger.android.AndroidInjector;

public interface EgiftRescueInjector extends AndroidInjector<EgiftRescueActivity> {

    interface Factory extends AndroidInjector.Factory<EgiftRescueActivity> { }

}
