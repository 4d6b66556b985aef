/*
 * Dagger Android injector declaration for BankCashInCheckoutFragment; its Builder builds the
 * injector from the fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bank.BankCashInCheckoutFragment;

public interface BankSubcomponent extends dagger.android.AndroidInjector<BankCashInCheckoutFragment> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<BankCashInCheckoutFragment> {}
}
