/*
 * Declares the injector for TransactionsFragment; its nested Builder creates one per fragment
 * instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.main.transactions2.TransactionsFragment;
import dagger.android.AndroidInjector;

public interface MainSectionCSubcomponent extends AndroidInjector<TransactionsFragment> {
  interface Builder extends AndroidInjector.Factory<TransactionsFragment> {
  }
}
