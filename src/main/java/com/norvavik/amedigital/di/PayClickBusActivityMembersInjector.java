/*
 * Declares a dagger.android injector that fills the injected members of a PayClickBusActivity,
 * with a nested Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.clickbus.pay.PayClickBusActivity;
import dagger.android.AndroidInjector;

public interface PayClickBusActivityMembersInjector extends AndroidInjector<PayClickBusActivity> {

  interface Factory extends AndroidInjector.Factory<PayClickBusActivity> {}
}
