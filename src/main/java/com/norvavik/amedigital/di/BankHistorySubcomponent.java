/*
 * Injects BankCashoutFragment through Dagger Android; the nested Builder is the factory that
 * creates the injector for each fragment.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bank.BankCashoutFragment;

public interface BankHistorySubcomponent extends dagger.android.AndroidInjector<BankCashoutFragment> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<BankCashoutFragment> {}
}
