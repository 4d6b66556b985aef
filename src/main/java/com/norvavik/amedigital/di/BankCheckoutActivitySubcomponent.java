/*
 * Injector interface that Dagger Android implements to fill BankCheckoutActivity's dependencies;
 * its Builder makes one from the activity.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bank.BankCheckoutActivity;

public interface BankCheckoutActivitySubcomponent extends dagger.android.AndroidInjector<BankCheckoutActivity> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<BankCheckoutActivity> {}
}
