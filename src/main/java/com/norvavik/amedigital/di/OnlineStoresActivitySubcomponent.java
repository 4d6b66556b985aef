/*
 * Dagger Android injector for OnlineStoresActivity, paired with the Builder factory that Dagger
 * uses to create it for each activity.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.onlinestores.OnlineStoresActivity;

public interface OnlineStoresActivitySubcomponent extends dagger.android.AndroidInjector<OnlineStoresActivity> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<OnlineStoresActivity> {}
}
