/*
 * Declares a dagger.android injector that fills the injected members of a PayIngresseActivity,
 * with a nested Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.ingresse.pay.PayIngresseActivity;
import dagger.android.AndroidInjector;

public interface PayIngresseActivityMembersInjector extends AndroidInjector<PayIngresseActivity> {

  interface Factory extends AndroidInjector.Factory<PayIngresseActivity> {}
}
