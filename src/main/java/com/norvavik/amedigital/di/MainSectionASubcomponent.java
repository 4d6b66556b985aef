/*
 * Declares the injector for CashInFragment; its nested Builder creates one per fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.main.transactions.alert.cashin.CashInFragment;
import dagger.android.AndroidInjector;

public interface MainSectionASubcomponent extends AndroidInjector<CashInFragment> {
  interface Builder extends AndroidInjector.Factory<CashInFragment> {
  }
}
