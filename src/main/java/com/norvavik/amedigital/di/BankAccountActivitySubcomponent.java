/*
 * Dagger Android injector for BankAccountActivity, with a nested Builder that creates the injector
 * from the activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bank.BankAccountActivity;

public interface BankAccountActivitySubcomponent extends dagger.android.AndroidInjector<BankAccountActivity> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<BankAccountActivity> {}
}
