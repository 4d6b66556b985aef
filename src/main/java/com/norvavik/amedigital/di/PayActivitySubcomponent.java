/*
 * Declares the Dagger Android injector for PayActivity and its Builder, which creates one for each
 * activity.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.pay.PayActivity;

public interface PayActivitySubcomponent extends dagger.android.AndroidInjector<PayActivity> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<PayActivity> {}
}
