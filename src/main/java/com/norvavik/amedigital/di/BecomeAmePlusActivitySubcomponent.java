/*
 * Declares the injector Dagger Android uses for BecomeAmePlusActivity, together with the Builder
 * factory that creates it for each activity.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.myaccount.ameplus.BecomeAmePlusActivity;

public interface BecomeAmePlusActivitySubcomponent extends dagger.android.AndroidInjector<BecomeAmePlusActivity> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<BecomeAmePlusActivity> {}
}
