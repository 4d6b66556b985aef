/*
 * Declares the member injector for BankCashInFragment along with the Builder factory that Dagger
 * Android uses to create it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bank.BankCashInFragment;

public interface BankDetailsSubcomponent extends dagger.android.AndroidInjector<BankCashInFragment> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<BankCashInFragment> {}
}
