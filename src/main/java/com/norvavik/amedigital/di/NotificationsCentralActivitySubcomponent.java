/*
 * Injector declaration that Dagger Android implements for NotificationsCentralActivity; the nested
 * Builder creates it from the activity being injected.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.notifications.central.NotificationsCentralActivity;

public interface NotificationsCentralActivitySubcomponent extends dagger.android.AndroidInjector<NotificationsCentralActivity> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<NotificationsCentralActivity> {}
}
