/*
 * Declares how Dagger Android injects NotificationDetailActivity, with a Builder interface that
 * produces the injector for each activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.notifications.detail.NotificationDetailActivity;

public interface NotificationDetailActivitySubcomponent extends dagger.android.AndroidInjector<NotificationDetailActivity> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<NotificationDetailActivity> {}
}
