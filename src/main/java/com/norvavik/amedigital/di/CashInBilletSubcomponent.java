/*
 * Dagger Android injector for CashInBilletActivity, whose Builder creates an injector from each
 * activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.cashinbillet.CashInBilletActivity;

import dagger.android.AndroidInjector;

public interface CashInBilletSubcomponent
    extends AndroidInjector<CashInBilletActivity> {
  interface Builder
      extends AndroidInjector.Factory<CashInBilletActivity> {
  }
}
