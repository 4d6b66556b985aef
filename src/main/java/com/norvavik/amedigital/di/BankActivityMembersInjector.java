/*
 * Declares a dagger.android injector for BankBaseFragment members, with a nested Factory that
 * creates it per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bank.BankBaseFragment;
import dagger.android.AndroidInjector;

public interface BankActivityMembersInjector extends AndroidInjector<BankBaseFragment> {

  interface Factory extends AndroidInjector.Factory<BankBaseFragment> {}
}
