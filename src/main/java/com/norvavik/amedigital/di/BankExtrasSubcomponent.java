/*
 * Dagger Android injector for RegisterBankFormFragment, with a Builder that takes the fragment and
 * returns its injector.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bank.RegisterBankFormFragment;

public interface BankExtrasSubcomponent extends dagger.android.AndroidInjector<RegisterBankFormFragment> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<RegisterBankFormFragment> {}
}
