/*
 * AndroidInjector whose inject fills EgiftActivity's injected members; the nested Factory creates
 * it from an activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.egift.EgiftActivity;
import dagger.android.AndroidInjector;

public interface EgiftInjector extends AndroidInjector<EgiftActivity> {

    interface Factory extends AndroidInjector.Factory<EgiftActivity> {
    }

}
