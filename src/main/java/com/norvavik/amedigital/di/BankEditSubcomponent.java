/*
 * Declares a Dagger Android injector targeting BankCashOutCheckoutFragment; the nested Builder
 * creates that injector for a given fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bank.BankCashOutCheckoutFragment;

public interface BankEditSubcomponent extends dagger.android.AndroidInjector<BankCashOutCheckoutFragment> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<BankCashOutCheckoutFragment> {}
}
